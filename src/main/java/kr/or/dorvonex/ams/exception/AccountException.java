package kr.or.dorvonex.ams.exception;

/**
 * Checked exception, so callers must catch or declare it; tests compare only its message text.
 */
public class AccountException extends Exception {
	//errorCode를 읽는 곳이 없어 보관하지 않는다
	public AccountException(String message, int errorCode) {
		super(message);
	}
}
