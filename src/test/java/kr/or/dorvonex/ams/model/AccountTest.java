/*
 * Checks the withdrawal rules, deposit, password check and minus-account balance of the account
 * model.
 */
package kr.or.dorvonex.ams.model;

import static org.junit.Assert.*;

import org.junit.Test;

import kr.or.dorvonex.ams.exception.AccountException;

public class AccountTest {

	@Test
	public void withdrawRules() throws AccountException {
		Account acc = new Account("입출금계좌", "1111-8985", "홍길동", 1530, 45000);
		try {
			acc.withdraw(50000);
			fail();
		} catch (AccountException e) {
			assertEquals("출금하고자 하는 금액보다 잔액이 적습니다.", e.getMessage());
		}
		try {
			acc.withdraw(5000);
			fail();
		} catch (AccountException e) {
			assertEquals("출금 금액은 10000원 이상입니다.", e.getMessage());
		}
		// Starting from 45000, 50000 fails for lack of funds and 5000 fails as under 10000. Then
		// 10000 leaves 35000, and depositing 5000 gives 40000.
		assertEquals(35000, acc.withdraw(10000));
		assertEquals(40000, acc.deposit(5000));
		assertTrue(acc.checkPasswd(1530));
		assertFalse(acc.checkPasswd(1111));
	}

	@Test
	public void minusBalanceIsDepositLessLoan() {
		assertEquals(500, new MinusAccount("마이너스계좌", "1111-7895", "박문수", 1234, 1000, 500).getRestMoney());
	}
}
