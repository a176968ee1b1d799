/*
 * Static Swing helpers that position a frame and switch its look and feel at run time.
 */
package kr.or.dorvonex.ams.util;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class GUIUtil {
	//프레임을 크기에 맞춰 화면 가운데에 놓는다
	public static void setCenterScreen(JFrame frame) {
		frame.setLocationRelativeTo(null);
	}

	public static void setLookNFeel(JFrame frame, String className) {
		try {
			UIManager.setLookAndFeel(className);
			SwingUtilities.updateComponentTreeUI(frame);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
