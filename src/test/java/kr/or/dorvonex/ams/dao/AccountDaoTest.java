/*
 * Tests that AccountDao stores plain and minus accounts, reloads them in save order, searches by
 * number and owner, and removes records. Each test deletes the data file and opens a fresh dao
 * first, then closes it afterwards, so no test sees another's records.
 */
package kr.or.dorvonex.ams.dao;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import kr.or.dorvonex.ams.exception.AccountException;
import kr.or.dorvonex.ams.model.Account;
import kr.or.dorvonex.ams.model.MinusAccount;

public class AccountDaoTest {
	private AccountDao dao;

	@Before
	public void setUp() throws Exception {
		// Deleting before the dao is built gives every test an empty store; delete just returns
		// false when the file is absent.
		new File("accounts7.dbf").delete();
		dao = new AccountDao();
	}

	@After
	public void tearDown() {
		dao.close();
	}

	private void saveThree() throws Exception {
		dao.saveRecord(new Account("입출금계좌", "1111-2222-0000", "홍길동", 1234, 1000));
		dao.saveRecord(new MinusAccount("마이너스계좌", "1111-7895-0000", "박문수", 1234, 1000, 500));
		dao.saveRecord(new Account("입출금계좌", "1111-8888-0000", "홍길동", 1234, 5000));
	}

	@Test
	public void savedAccountsComeBackAfterReopen() throws Exception {
		saveThree();
		// Closing and opening a new dao means the list must come from what was written, not from
		// the old instance.
		dao.close();
		dao = new AccountDao();
		List<Account> list = dao.getRecords();
		assertEquals(3, list.size());
		assertEquals("1111-2222-0000", list.get(0).getAccountNum());
		MinusAccount minus = (MinusAccount) list.get(1);
		assertEquals("박문수", minus.getAccountOwner());
		// The minus account was saved with deposit 1000 and loan 500, so its balance reads 1000 -
		// 500 = 500 while the loan stays 500.
		assertEquals(500, minus.getRestMoney());
		assertEquals(500, minus.getBorrowMoney());
		assertEquals(5000, dao.getSearch("1111-8888-0000").getRestMoney());
		assertNull(dao.getSearch("9999"));
	}

	@Test
	public void searchByOwner() throws Exception {
		saveThree();
		List<Account> list = dao.getSearchs("홍길동");
		assertEquals(2, list.size());
		assertEquals("1111-8888-0000", list.get(1).getAccountNum());
		assertTrue(dao.getSearchs("없음").isEmpty());
	}

	@Test
	public void removeMovesLaterRecordsUp() throws Exception {
		saveThree();
		// Removing the first record must shift the later two up, keeping their order and the minus
		// subtype of the middle one.
		dao.removeIndex("1111-2222-0000");
		List<Account> list = dao.getRecords();
		assertEquals(2, list.size());
		assertEquals("1111-7895-0000", list.get(0).getAccountNum());
		assertTrue(list.get(0) instanceof MinusAccount);
		assertEquals("1111-8888-0000", list.get(1).getAccountNum());
		dao.removeIndex("1111-8888-0000");
		assertEquals(1, dao.getRecords().size());
	}

	@Test
	public void emptyFileIsAnError() throws Exception {
		// On an empty file both the full listing and a single lookup throw the same error rather
		// than returning an empty list or null.
		try {
			dao.getRecords();
			fail();
		} catch (AccountException e) {
			assertEquals("등록된 계좌가 존재 하지 않습니다.", e.getMessage());
		}
		try {
			dao.getSearch("1111");
			fail();
		} catch (AccountException e) {
			assertEquals("등록된 계좌가 존재 하지 않습니다.", e.getMessage());
		}
	}
}
