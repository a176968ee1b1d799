/*
 * Holds one account's kind, number, owner, password and balance, with deposit and a checked
 * withdrawal changing the balance in place. Display and equality both come from toString, which
 * formats the number, owner and balance.
 */
package kr.or.dorvonex.ams.model;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Formatter;

import kr.or.dorvonex.ams.exception.AccountException;

public class Account{
	
	   public final static String bankName="KOSTA";
		private String accountKind;
		private String accountNum;
		private String accountOwner;
		private int passwd;
		private long restMoney;
		Formatter formatter;
		
		public Account(){
			this(null,null,null,0,0);
		}
		//기본 비밀번호 1111, 잔액 0으로 생성
		public Account(String accountKind, String accountNum, String accountOwner) {
			this(accountKind,accountNum,accountOwner,1111,0);
		}
		public Account(String accountKind, String accountNum, String accountOwner, int passwd, long restMoney) {
			super();
			
			this.accountKind = accountKind;
			this.accountNum = accountNum;
			this.accountOwner = accountOwner;
			this.passwd = passwd;
			this.restMoney = restMoney;		
			formatter=new Formatter();
		}
		public void setAccountKind(String accountKind){
			this.accountKind=accountKind;
		}
		public String getAccountKind(){	return accountKind;	}
		
		public void setAccountNum(String accountNum) {
			this.accountNum = accountNum;
		}
		public String getAccountNum() {
			return accountNum;
		}
		
		public void setAccountOwner(String accountOwner) {
			this.accountOwner = accountOwner;
		}
		public String getAccountOwner() {
			return accountOwner;
		}
		public void setPasswd(int passwd) {
			this.passwd = passwd;
		}
		public int getPasswd() {
			return passwd;
		}
		
		public void setRestMoney(long restMoney) {
			this.restMoney = restMoney;
		}
		public long getRestMoney() {
			
			return restMoney;
		}
		
		
		
		/**
		 * Adds the amount without any validation and returns the new balance.
		 */
		public long deposit(long money){
			restMoney+=money;
			return restMoney;
		}
		/**
		 * The balance is checked before the minimum, so an amount both too large and under 10000
		 * reports code 100; on either failure the balance is unchanged.
		 */
		public long withdraw(long money) throws AccountException{
			if(restMoney<money){
				throw new AccountException("출금하고자 하는 금액보다 잔액이 적습니다.",100);
			}
			if(money<10000){
				throw new AccountException("출금 금액은 10000원 이상입니다.",200);
			}
			restMoney-=money;
			return restMoney;
		}
		public boolean checkPasswd(int pw){
			if(passwd==pw)
				return true;
			return false;
		}

		@Override
		public String toString(){
				// The pattern groups thousands and pads to at least three digits: 45000 prints as
				// 45,000 and 5 as 005.
				NumberFormat nf = new DecimalFormat("##,###,000");
				String fstr=nf.format(restMoney);
				return accountNum+"\t\t "+accountOwner+"\t\t"+fstr;
			}
		
		@Override
		public boolean equals(Object obj){	
			// Two accounts are equal when number, owner and formatted balance match; kind and
			// password are ignored.
			boolean equal=false;
			if(obj instanceof Account){
				equal=toString().equals(obj.toString());
			}
			return equal;
		}
		
		
			
		/**
		 * Sample run: 5000 passes the balance check against 45000 but fails the minimum, so the
		 * exception with code 200 is printed.
		 */
		public static void main(String[] args) {
			Account acc=new Account("입출금계좌","1111-8985","홍길동",1530,45000);
			try {
				acc.withdraw(5000);
			} catch (AccountException e) {
				System.out.println(e);
			}
		}
}
