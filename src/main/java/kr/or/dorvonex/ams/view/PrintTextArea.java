/*
 * Static helpers that show a modal JOptionPane with no parent component, differing only in icon:
 * error, information or plain. MainPanel calls them through an instance reference.
 */
package kr.or.dorvonex.ams.view;

import javax.swing.JOptionPane;

public class PrintTextArea {


	public static void showMessageDialogError(String error,String title) {
		JOptionPane.showMessageDialog(
				null, 
				error, 
				title, 
				JOptionPane.ERROR_MESSAGE
				);
	}
	
	public static void showMessageDialog(String str,String title){
		JOptionPane.showMessageDialog(
				null, 
				str, 
				title, 
				JOptionPane.INFORMATION_MESSAGE
				);
	}
	
	public static void showMessageDialogInfo(String str,String title){
		JOptionPane.showMessageDialog(
				null, 
				str, 
				title, 
				JOptionPane.PLAIN_MESSAGE
				);
	}
}
