/*
 * Adapts a list of Account objects to a JTable, one row per account, with five fixed columns:
 * kind, number, owner, balance and loan amount. Rows are replaced wholesale by selectAccount or
 * allAccount, which then tell listening tables to rebuild.
 */
package kr.or.dorvonex.ams.view;

import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import kr.or.dorvonex.ams.model.Account;
import kr.or.dorvonex.ams.model.MinusAccount;

public class AccountTableModel extends AbstractTableModel {
	
	/**
	 * Column titles, whose count and order set getColumnCount and the column indexes used in
	 * getValueAt.
	 */
	Vector<String> headerNames = new Vector<String>();
	Vector<Account> cellDatas;
	
	public AccountTableModel() {
		headerNames.addElement("계좌종류");
		headerNames.addElement("계좌번호");
		headerNames.addElement("예금주");
		headerNames.addElement("현재잔액");
		headerNames.addElement("대출금액");
	
		cellDatas = new Vector<Account>();
	}

	@Override
	public int getRowCount() {
		return cellDatas.size();
	}

	@Override
	public int getColumnCount() {
		return headerNames.size();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Object cellData = null;
		String type = null;
		
		// MinusAccount is tested before Account so the subtype gets its own label; column 4 reuses
		// that label, giving the borrowed money for minus accounts and 0 for the rest.
		if(cellDatas.elementAt(rowIndex) instanceof MinusAccount){
			type="마이너스 계좌";
		}
		else if(cellDatas.elementAt(rowIndex) instanceof Account){
			type="입출금 계좌";
		}
		
		switch (columnIndex) {
		case 0: cellData = type; break;	
		case 1: cellData = cellDatas.elementAt(rowIndex).getAccountNum(); break;
		case 2: cellData = cellDatas.elementAt(rowIndex).getAccountOwner(); break;
		case 3: cellData = cellDatas.elementAt(rowIndex).getRestMoney(); break;
		case 4: 
			if(type.equals("마이너스 계좌")){ 
				cellData=((MinusAccount)cellDatas.elementAt(rowIndex)).getBorrowMoney();}
			else
				cellData=0;
			break;
		}
		return cellData;
	}
	
	/**
	 * The reported class comes from the value in row 0, so it follows the first account's values.
	 */
	public Class getColumnClass(int columnIndex){
		return getValueAt(0, columnIndex).getClass();
	}
	public String getColumnName(int column){
		return headerNames.elementAt(column);
	}

	/**
	 * Leaves the table holding only the given account.
	 */
	public void selectAccount(Account acount){
		cellDatas.clear();
		cellDatas.add(acount);
		fireTableStructureChanged();
	}

	/**
	 * Copies the list in order, replacing earlier rows; a structure change makes the table re-read
	 * column names and classes as well as rows.
	 */
	public void allAccount(List<Account> list){
		cellDatas.clear();
		for (Account acount : list){
			cellDatas.addElement(acount);
		}
		fireTableStructureChanged();
	}

}
