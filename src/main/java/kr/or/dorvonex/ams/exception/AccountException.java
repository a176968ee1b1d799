package kr.or.dorvonex.ams.exception;

public class AccountException extends Exception {
	//errorCode는 호출하는 쪽이 구분용으로 넘긴다
	public AccountException(String message, int errorCode) {
		super(message);
	}
}
