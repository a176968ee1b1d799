/*
 * Adds a loan amount to an account; the reported balance is the stored balance minus the loan, and
 * the display appends the loan formatted like the balance.
 */
package kr.or.dorvonex.ams.model;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Formatter;

public class MinusAccount extends Account{
	
	private long borrowMoney;
	Formatter formatter;
	
	public MinusAccount(){
		this("마이너스계좌",null,null,0,0,0);
	}
	public MinusAccount(String accountKind, String accountNum, String accountOwner, int passwd, long restMoney,long borrowMoney) {
		super(accountKind,accountNum,accountOwner,passwd,restMoney);
		this.borrowMoney=borrowMoney;
		formatter=new Formatter();
	}
	
	public long getBorrowMoney(){
		return borrowMoney;
	}
	public void setBorrowMoney(long borrowMoney){
		this.borrowMoney=borrowMoney;
	}
	@Override
	public long getRestMoney() {
		
		// Example: a stored 50000 with a loan of 20000 reports 30000; Account.withdraw reads the
		// field directly, not this value.
		return super.getRestMoney()-borrowMoney;
	}
	@Override
	public String toString() {
		NumberFormat nf = new DecimalFormat("##,###,000");
		String fstr=nf.format(borrowMoney);
		return super.toString()+"\t\t"+fstr;
	}
	
}
