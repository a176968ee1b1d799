/*
 * Starts the program: builds the main window's components and event handlers, sizes and centers
 * it, applies Nimbus, then shows it.
 */
package kr.or.dorvonex.ams.bin;

import kr.or.dorvonex.ams.util.GUIUtil;
import kr.or.dorvonex.ams.view.MainFrame;

public class AMS {
	public static void main(String[] args){
		MainFrame f=new MainFrame();
		f.setComponents();
		f.eventRegist();
		f.setSize(700,450);
		GUIUtil.setCenterScreen(f);
		GUIUtil.setLookNFeel(f, "javax.swing.plaf.nimbus.NimbusLookAndFeel");
		f.setVisible(true);
	}

}
