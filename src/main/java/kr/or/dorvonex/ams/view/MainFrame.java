/*
 * Builds the account DAO and a MainPanel sharing it, or shows an error dialog and exits with
 * status 1 if the DAO cannot be created. The creator must call setComponents to add the panel and
 * eventRegist so closing the window ends the process.
 */
package kr.or.dorvonex.ams.view;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import kr.or.dorvonex.ams.dao.AccountDao;
import kr.or.dorvonex.ams.model.MinusAccount;

public class MainFrame extends JFrame {
	MinusAccount minusAccount;
	MainPanel panel;
	AccountDao dao;
	
	public MainFrame(){
		this("KOSTA 은행 계좌 관리 - 메인화면");
	}
	
	public MainFrame(String title){
		super(title);
		try {
			dao = new AccountDao();
		} catch (IOException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, e.getMessage(), "계좌 파일 에러", JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}
		this.panel = new MainPanel(dao);
	}
	
	public void setComponents(){
		add(panel);
	}
	
	public void exit(){
         setVisible(true); 
         dispose();
         System.exit(0);
	}
	
	public void eventRegist(){
           addWindowListener(new WindowAdapter(){
           public void windowClosing(WindowEvent e){
           exit();}});
	}
	
}
