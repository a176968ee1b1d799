/*
 * Drives MainPanel's fields, kind choice and table model directly to test enrolment, listing,
 * lookup, owner search and row selection against a real dao on a freshly deleted file. An
 * anonymous subclass skips layout. The enrol helper fills every field, requires emptyCheck() to
 * pass and saves the account that add() builds.
 */
package kr.or.dorvonex.ams.view;

import static org.junit.Assert.*;

import java.awt.HeadlessException;
import java.awt.event.MouseEvent;
import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import kr.or.dorvonex.ams.dao.AccountDao;
import kr.or.dorvonex.ams.model.MinusAccount;

public class MainPanelTest {
	private MainPanel panel;

	@Before
	public void setUp() throws Exception {
		new File("accounts7.dbf").delete();
		//setComponents()의 java.awt.Label은 headless에서 만들 수 없어 배치만 건너뛴다
		panel = new MainPanel(new AccountDao()) {
			public void setComponents() {}
		};
	}

	@After
	public void tearDown() {
		panel.dao.close();
	}

	/**
	 * kind is the combo index: index 2 builds a minus account, as the instanceof check in the
	 * listing test shows, and the loan text is left empty for index 1.
	 */
	private void enrol(int kind, String num, String owner, String deposit, String loan) throws Exception {
		panel.kindC.setSelectedIndex(kind);
		panel.numTF.setText(num);
		panel.ownerTF.setText(owner);
		panel.pwTF.setText("1234");
		panel.depositTF.setText(deposit);
		panel.borrowMoneyTF.setText(loan);
		assertTrue(panel.emptyCheck());
		panel.dao.saveRecord(panel.add());
	}

	@Test
	public void kindChoiceTogglesLoanField() {
		panel.kindC.setSelectedIndex(1);
		assertFalse(panel.borrowMoneyTF.isEnabled());
		panel.kindC.setSelectedIndex(2);
		assertTrue(panel.borrowMoneyTF.isEnabled());
	}

	@Test
	public void enrolLookUpSearchAndListAll() throws Exception {
		enrol(1, "1111-2222", "홍길동", "1000", "");
		enrol(2, "1111-3333", "이몽룡", "3000", "1000");
		enrol(1, "1111-4444", "홍길동", "5000", "");
		assertTrue(panel.dao.getSearch("1111-3333") instanceof MinusAccount);

		panel.allPrint();
		assertEquals(3, panel.model.getRowCount());
		assertEquals("마이너스 계좌", panel.model.getValueAt(1, 0));
		// The minus row shows deposit 3000 less loan 1000, which is 2000, as its balance and the
		// 1000 loan in column 4, both as Long values.
		assertEquals(2000L, panel.model.getValueAt(1, 3));
		assertEquals(1000L, panel.model.getValueAt(1, 4));

		panel.inquireAccountNum("1111-4444");
		assertEquals(1, panel.model.getRowCount());
		assertEquals(5000L, panel.model.getValueAt(0, 3));

		panel.search("홍길동");
		assertEquals(2, panel.model.getRowCount());
		assertEquals("1111-4444", panel.model.getValueAt(1, 1));
	}

	@Test
	public void enrolWithLettersInPasswordShowsErrorAndSavesNothing() throws Exception {
		panel.kindC.setSelectedIndex(1);
		panel.numTF.setText("1111-2222");
		panel.ownerTF.setText("홍길동");
		panel.pwTF.setText("12ab");
		panel.depositTF.setText("1000");
		try {
			// With no display, the click reaches the error dialog and throws HeadlessException,
			// and the record count of 0 afterwards shows nothing was saved.
			panel.enrollBtn.doClick();
			fail();
		} catch (HeadlessException e) {
			//오류 대화상자를 띄우려 한 것
		}
		assertEquals(0, panel.dao.getRecordCount());
	}

	@Test
	public void rowClickFillsNumberAndOwner() throws Exception {
		enrol(1, "1111-2222", "홍길동", "1000", "");
		enrol(1, "1111-4444", "성춘향", "5000", "");
		panel.allPrint();
		panel.printTB.setRowSelectionInterval(0, 0);
		// After row 0 is selected, a synthetic single click must copy that row's number and owner
		// into the form fields.
		panel.printTB.dispatchEvent(new MouseEvent(panel.printTB, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		assertEquals("1111-2222", panel.numTF.getText());
		assertEquals("홍길동", panel.ownerTF.getText());
	}
}
