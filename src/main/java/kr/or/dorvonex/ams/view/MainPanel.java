/*
 * Account management form: text fields and buttons on a GridBagLayout call the shared AccountDao
 * and push results into an AccountTableModel shown in a JTable. Each handler reads the fields,
 * validates, calls the DAO, then refreshes the table with one account, a name search or the full
 * record list. Errors and confirmations appear as dialogs through PrintTextArea. The combo box
 * choice decides which fields registration requires and which Account type add builds.
 */
package kr.or.dorvonex.ams.view;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import kr.or.dorvonex.ams.dao.AccountDao;
import kr.or.dorvonex.ams.exception.AccountException;
import kr.or.dorvonex.ams.model.Account;
import kr.or.dorvonex.ams.model.MinusAccount;
import kr.or.dorvonex.ams.util.ValueData;

public class MainPanel extends JPanel {
	
	AccountDao dao;
	MinusAccount minusAccount;
	
	JLabel kindL;
	JComboBox kindC;
	
	JLabel numL;
	JTextField numTF;
	JButton inquireBtn;
	JButton deleteBtn;
	
	JLabel ownerL;
	JTextField ownerTF;
	JButton searchBtn;
	
	JLabel pwL;
	JTextField pwTF;

	JLabel  depositL;
    JTextField depositTF;
	
	JLabel  borrowMoneyL;
    JTextField borrowMoneyTF;
    
    JButton enrollBtn;
	JButton allInquireBtn;
	
    JLabel listL;
	JLabel unitL;
	
	GridBagConstraints gridBagConstraints;
	GridBagLayout gridBagLayout;
	/**
	 * Holds the account last built by add; each registration overwrites it.
	 */
	Account account;
	
	PrintTextArea print;
	
	JTable printTB;
	AccountTableModel model;

	public MainPanel(AccountDao dao){
		this.dao=dao;
		numL = new JLabel("계좌 번호");
		numTF = new JTextField();
		inquireBtn = new JButton("조   회");
		deleteBtn = new JButton("삭   제");

		ownerL = new JLabel("예금주명");
		ownerTF = new JTextField();
		searchBtn = new JButton("검   색");

		pwL = new JLabel("비밀번호");
		pwTF=new JTextField();

	 	depositL = new JLabel("입금금액");
	    depositTF = new JTextField();
	    	
	    borrowMoneyL = new JLabel("대출금액");
	    borrowMoneyTF = new JTextField();

	    enrollBtn = new JButton("신규등록");
		allInquireBtn = new JButton("전체조회");
			
		listL = new JLabel("계좌 목록");
		unitL = new JLabel("(단위: 원)");
		
		kindL = new JLabel("계좌 종류");
		kindC=new JComboBox();
		kindC.addItem("전체");
		kindC.addItem("입출금 계좌");
		kindC.addItem("마이너스 계좌");

		model=new AccountTableModel();
		printTB=new JTable(model);
		
		

		// Must exist before setComponents runs, which reuses this one constraints object for every
		// component.
		gridBagConstraints = new GridBagConstraints();
		gridBagLayout = new GridBagLayout();

		setComponents();
		eventRegist();
		// The listeners use print only when they fire, after construction has finished.
		print=new PrintTextArea();
	}


	public void setComponents(){		
		setLayout(gridBagLayout);
		// Applies to every component: fill both directions, 3 pixels above and below and 5 to the
		// left and right.
		gridBagConstraints.fill=GridBagConstraints.BOTH;
		gridBagConstraints.insets=new Insets(3,5,3,5);;
		
		// After the component come grid x, y, width, height, then x and y weights; kindC, for
		// example, sits at column 1, row 0, one cell wide, with weightx 0.1.
		add(kindL,0,0,1,1,0,0);
		add(kindC,1,0,1,1,0.1,0);		
		add(new Label(""),2,0,1,1,0,0);
		
		add(numL,0,1,1,1,0,0);
		add(numTF,1,1,2,1,0,0);
		add(inquireBtn,3,1,1,1,0,0);
		add(deleteBtn,4,1,1,1,0,0);
	
		add(ownerL,0,2,1,1,0,0);
		add(ownerTF,1,2,2,1,0.1,0);
		add(searchBtn,3,2,1,1,0,0);
		
		add(pwL,0,3,1,1,0,0);
		add(pwTF,1,3,2,1,0.8,0);
		add(depositL,3,3,1,1,0,0);
		add(depositTF,4,3,2,1,0.1,0);
		
		add(borrowMoneyL,0,4,1,1,0,0);
		add(borrowMoneyTF,1,4,2,1,0.1,0);
		add(enrollBtn,3,4,1,1,0,0);
		add(allInquireBtn,4,4,1,1,0,0);
		
		add(listL,0,5,5,1,0,0);
		add(unitL,5,5,1,1,0.1,0);
		add(new JLabel("  "),4,5,3,1,3,0);
		
		// The table spans six columns and eight rows from row 6, and its weighty of 0.2 is the
		// only nonzero vertical weight, so it takes all extra height.
		add(new JScrollPane(printTB),0,6,6,8,0,0.2);
	
	}

	/**
	 * Every constraint field is set before registering, so no value carries over from the previous
	 * component; setConstraints stores a copy, which lets the shared object be reused.
	 */
	private void add(Component component,
		int gridx,int gridy,int gridwidth,int gridheight,
		double weightx,double weighty ){
		gridBagConstraints.gridx=gridx;
		gridBagConstraints.gridy=gridy;
		gridBagConstraints.gridwidth=gridwidth;
		gridBagConstraints.gridheight=gridheight;
		gridBagConstraints.weightx=weightx;
		gridBagConstraints.weighty=weighty;
		gridBagLayout.setConstraints(component,gridBagConstraints);
		add(component);
	}

	public void eventRegist(){
		// Copies the clicked row's account number and owner (columns 1 and 2) into the fields,
		// ready for inquire, delete or search.
		printTB.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
            	int index=printTB.getSelectedRow();
            	numTF.setText(model.getValueAt(index, 1).toString());
            	ownerTF.setText(model.getValueAt(index, 2).toString());
            }
        });
		

		inquireBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try {
					inquireAccountNum(numTF.getText());
				} catch (AccountException e1) {
					e1.printStackTrace();
					print.showMessageDialogError(e1.getMessage(), "계좌 조회 오류");
				}
				// The number field is cleared whether or not the lookup succeeded.
				numTF.setText("");
			}
		});
		deleteBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				removeAccountNum(numTF.getText());
			}
		});
		enrollBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Flow is validate, build, save, then reload the table; a NumberFormatException
				// from parsing the password or amounts stops before anything is saved.
				if(emptyCheck()){
					Account account;
					try {
						account=add();
					} catch (NumberFormatException e1) {
						print.showMessageDialogError("데이터 입력 중 오류 발생","신규 입금계좌 등록");
						return;
					}
					enroll(account);
					try {
						// The table is reloaded from the DAO even when enroll has just reported a
						// save error.
						List<Account> list=dao.getRecords();
						model.allAccount(list);
					} catch (IOException e1) {
						e1.printStackTrace();
					} catch (AccountException e1) {
					}}}});
		// Only the deposit-account choice disables the loan field; the all and minus choices leave
		// it enabled.
		kindC.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e){
				if(kindChoice().equals("입출금 계좌")){
					borrowMoneyTF.setEnabled(false);
				}
				else{
					borrowMoneyTF.setEnabled(true);
				}
			}
		});
		allInquireBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				allPrint();
			}
		});
		searchBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// A blank owner name gives an error dialog; otherwise the search runs and the
				// field is cleared.
				if(ValueData.isNull(ownerTF)){
					print.showMessageDialogError("예금주명을 입력하세요..", "검색 오류");
				}
				else{
					search(ownerTF.getText());
					ownerTF.setText("");
				}
			}
				
		});

	}
	
	/**
	 * Writes seven sample records through the DAO, the last a MinusAccount with 500 borrowed; an
	 * IOException is shown in a dialog.
	 */
	public void init(){
		try {
			dao.saveRecord(new Account("입출금계좌", "1111-2222-0000", "홍길동", 1234, 1000));
			dao.saveRecord(new Account("입출금계좌", "1111-3333-0000", "이몽룡", 1234, 3000));
			dao.saveRecord(new Account("입출금계좌", "1111-8888-0000", "홍길동", 1234, 5000));
			dao.saveRecord(new Account("입출금계좌", "1111-4444-0000", "성춘향", 1234, 4000));
			dao.saveRecord(new Account("입출금계좌", "1111-5555-0000", "임꺽정", 1234, 8000));
			dao.saveRecord(new Account("입출금계좌", "1111-6666-0000", "박문수", 1234, 6000));
			dao.saveRecord(new MinusAccount("마이너스계좌", "1111-7895-0000", "박문수", 1234, 1000, 500));
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this, e.getMessage(), "계좌 등록 에러", JOptionPane.ERROR_MESSAGE);
		} catch (AccountException e) {
			new AccountException("계좌 번호는 14글자 입니다",1450);
		}
	}
	
	/**
	 * On an IOException or AccountException the message is shown and the method returns before the
	 * success dialog.
	 */
	public void enroll(Account account){
		try{
			dao.saveRecord(account);
		}catch(IOException e){
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, e.getMessage(), "등록 에러", JOptionPane.ERROR_MESSAGE);
			return;
		} catch (AccountException e) {
			JOptionPane.showMessageDialog(this, e.getMessage(), "등록 에러", JOptionPane.ERROR_MESSAGE);
			return;
		}
		print.showMessageDialog(account.getAccountOwner()+"님의 신규계좌등록 완료", "신규 등록 완료");
	}
	
	/**
	 * An empty number or no match gives an error dialog; otherwise getSearch runs a second time
	 * and the table shows only that account.
	 */
	public void inquireAccountNum(String accountNum) throws AccountException{
		try {
			if(accountNum.length()!=0 && dao.getSearch(accountNum)!=null){
				Account ac=dao.getSearch(accountNum);
				model.selectAccount(ac);
			}
			else{
				print.showMessageDialogError("조회하고자 하는 계좌 오류.", "계좌 조회 오류");
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	/**
	 * Fills the table with the DAO's matches for the name; on any exception the trace is printed
	 * and the table keeps its old rows.
	 */
	public void search(String name){
		try {
			List<Account> searchList=dao.getSearchs(name);
			model.allAccount(searchList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Removes only when the number is non-empty and found, then reloads; once the record count is
	 * 0 an empty list is used so the table clears.
	 */
	public void removeAccountNum(String accountNum){
		try {
			if(accountNum.length()!=0 && dao.getSearch(accountNum)!=null){
				dao.removeIndex(accountNum);
				model.allAccount(dao.getRecordCount()!=0?dao.getRecords():new ArrayList<Account>());
			}
			else{
				print.showMessageDialogError("계좌 삭제처리중 오류가 발생.","계좌 삭제 오류");
				return;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch(Exception e1){
			e1.printStackTrace();
			print.showMessageDialogError(e1.getMessage(),"계좌 삭제 오류");
			return;
		}
		print.showMessageDialog("계좌 삭제를 완료 하였습니다.","계좌 삭제 성공");
	}
	/**
	 * Loads every record into the table; a failure is shown in a dialog and the table keeps its
	 * old rows.
	 */
	public void allPrint(){
	try {
		List<Account> list=dao.getRecords();
		model.allAccount(list);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, e.getMessage(), "전체 계좌 조회 에러", JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * Same rule as the table's kind column: MinusAccount is tested first, and every other account
	 * counts as a deposit account.
	 */
	public String instanceCheck(Account acc){
		if(acc instanceof MinusAccount){
			return "마이너스 계좌";
		}else{
			return "입출금 계좌";
		}
	}
	/**
	 * Maps combo index 1 and 2 to the two kind labels; index 0, or no selection, yields the
	 * all-kinds label.
	 */
	public String kindChoice(){
		if(kindC.getSelectedIndex()==1){
			return "입출금 계좌";
		}
		
		else if(kindC.getSelectedIndex()==2){
			return "마이너스 계좌";
		}
		return "전체";
	}
	
	/**
	 * Checks in order: a kind must be chosen, then a non-empty number must not already exist, then
	 * each required field for that kind must be non-empty, the minus kind also needing a loan
	 * amount. The first failing check shows its dialog and returns false. DAO exceptions during
	 * the duplicate check are printed or ignored, and validation goes on.
	 */
	public Boolean emptyCheck(){
		if(kindChoice().equals("전체")) {
			print.showMessageDialogError("계좌 종류를 선택해주세요.","신규 등록 오류");
			return false;
		}
		else if(numTF.getText().length()!=0){
			try {
				if(dao.getSearch(numTF.getText())!=null) {
					print.showMessageDialogError("등록된 계좌 번호입니다","계좌 번호 중복오류");
					return false;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}catch(AccountException e){}
		}
		if(kindChoice().equals("입출금 계좌")){
			if(numTF.getText().length()==0 || ownerTF.getText().length()==0 || pwTF.getText().length()==0 || depositTF.getText().length()==0){
				print.showMessageDialogError("데이터 입력 중 오류 발생","신규 입금계좌 등록");
				return false;
			}
		}
		else if(kindChoice().equals("마이너스 계좌")){
			if(numTF.getText().length()==0 || ownerTF.getText().length()==0 || pwTF.getText().length()==0 || depositTF.getText().length()==0 || borrowMoneyTF.getText().length()==0){
				print.showMessageDialogError("데이터 입력 중 오류 발생","신규 입금계좌 등록");
				return false;
			}
		}		
		return true;
	}

	/**
	 * Password text goes through Integer.valueOf and amounts through Long.parseLong, so
	 * non-numeric text throws NumberFormatException for the enroll handler to catch. With password
	 * "1234" and deposit "5000", a deposit account is built with 1234 and 5000. The else branch
	 * builds a MinusAccount because emptyCheck has already rejected the all-kinds choice.
	 */
	public Account add(){
		System.out.println(kindChoice());
		if(kindChoice().equals("입출금 계좌")){
			account = new Account("입출금계좌",numTF.getText(),ownerTF.getText(),Integer.valueOf(pwTF.getText()),Long.parseLong(depositTF.getText()));
		}else{
			account = new MinusAccount("마이너스계좌",numTF.getText(),ownerTF.getText(),Integer.valueOf(pwTF.getText()),Long.parseLong(depositTF.getText()),Long.parseLong(borrowMoneyTF.getText()));
		}
		return account;
	}
}
