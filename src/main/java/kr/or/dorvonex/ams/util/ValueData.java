/*
 * Static checks on text component contents for validating form input.
 */
package kr.or.dorvonex.ams.util;

import javax.swing.text.JTextComponent;

public class ValueData {
	//입력 길이가 minRange 초과, maxRange 미만인지 검사
	public static Boolean numberValue( JTextComponent jTextComponent,  int maxRange, int minRange) {
        // Both bounds are exclusive and the arguments come max first: max 15, min 0 accepts
        // lengths 1 to 14.
        if (minRange < jTextComponent.getText().length() && maxRange > jTextComponent.getText().length()) {
            return true;
        }
        return false;
    }
	public static boolean isNull(JTextComponent textComponent) {
		String value=textComponent.getText();
		if(value==null||value.trim().length()==0)
			return true;
		return false;
	}
}
