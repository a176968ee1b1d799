/*
 * Stores accounts as fixed 70-byte records in one random-access file, after a header holding the
 * record count. Every read or write seeks to index*RECORD_LENGTH+RECORD_COUNT_LENGTH, so the count
 * loaded by the constructor drives all lookups, and each write path updates both record bytes and
 * header. Strings are written as space-padded UTF-16 chars and read back trimmed; a minus account
 * is stored with its loan subtracted from the balance and restored on read.
 */
package kr.or.dorvonex.ams.dao;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import kr.or.dorvonex.ams.exception.AccountException;
import kr.or.dorvonex.ams.model.Account;
import kr.or.dorvonex.ams.model.MinusAccount;

/*
 * saverecord파일
 * write 계좌 개수
 * write 계좌종류
 * write 계좌번호
 * write 예금주명
 * write 비밀번호
 * write 잔액
 * write 대출금액
 * *
 */


public class AccountDao {
	private static final String FILE_PATH="accounts7.dbf";
	private RandomAccessFile randomAccessFile;
	/**
	 * Mirrors the int at file offset 0; it bounds every scan and positions the next append.
	 */
	private int recordCount=0;
	private static final int RECORD_COUNT_LENGTH=6;//계좌 개수 헤더 영역 (int 저장)
	private static final int KIND_LENGTH=12; //계좌 종류 char 6자리
	private static final int NUM_LENGTH=28; //계좌 번호 char 14자리
	private static final int OWNER_LENGTH=10; //계좌 소유주 char 5자리
	private static final int PASSWD_LENGTH=4; //계좌 비밀번호 int 4자리
	private static final int RESTMONEY_LENGTH=8;// 잔액 long 8자리
	private static final int BORROWMONEY_LENGTH=8;// 대출금액 long 8자리 마이너스 계좌 사용
	public static final int RECORD_LENGTH=KIND_LENGTH+NUM_LENGTH+OWNER_LENGTH+PASSWD_LENGTH+
				RESTMONEY_LENGTH+BORROWMONEY_LENGTH;
	
	
	public AccountDao() throws IOException{
		// Mode "rw" creates the file if it is absent; a non-empty file is read as starting with
		// the count that saveRecord writes.
		randomAccessFile=new RandomAccessFile(FILE_PATH,"rw");
		if(randomAccessFile.length()!=0){
			recordCount=randomAccessFile.readInt();
		}else{
			System.out.println("처음으로 프로그램을 실행하여 파일에 등록된 계좌 없음");
		}
	}
	public  RandomAccessFile getRandomAccessFile() {
		return randomAccessFile;
	}
	public int getRecordCount() {
		return recordCount;
	}
	public void saveRecord(Account account) throws IOException, AccountException{
		
		// Append position: with 3 records stored, the new one starts at 3*70+6=216.
		randomAccessFile.seek(recordCount*RECORD_LENGTH+RECORD_COUNT_LENGTH); //레코드 길이 70
		String accountKind=account.getAccountKind();
		String accountNum=account.getAccountNum();
		String accountOwner=account.getAccountOwner();
		// Checked before any write, so a rejected account leaves the file unchanged.
		if(accountNum.length()>NUM_LENGTH/2 || accountOwner.length()>OWNER_LENGTH/2){	//설정길이를 넘으면 잘려 저장되므로 받지 않는다
			throw new AccountException("계좌 번호는 14글자, 예금주명은 5글자 이하입니다",1450);
		}
		int passwd=account.getPasswd();
		long borrowMoney=0;
		// For a MinusAccount this getter already subtracts the loan, so the stored balance is net;
		// getRecord adds the loan back.
		long restMoney=account.getRestMoney();
		if(account instanceof MinusAccount){
				borrowMoney=((MinusAccount)account).getBorrowMoney();
		}
		stringSave(KIND_LENGTH,accountKind,accountKind.length());
		stringSave(NUM_LENGTH,accountNum,accountNum.length());
		stringSave(OWNER_LENGTH,accountOwner,accountOwner.length());
		randomAccessFile.writeInt(passwd);
		randomAccessFile.writeLong(restMoney);
		randomAccessFile.writeLong(borrowMoney);
		
		// The header is bumped only after the record bytes are written, so the count never covers
		// a half-written slot.
		randomAccessFile.seek(0);
		randomAccessFile.writeInt(++recordCount);
		
	}
	/**
	 * Writes exactly length/2 chars, each 2 bytes, padding with spaces; for example "1111-8985" in
	 * the 28-byte field becomes 9 chars plus 5 spaces. charCount must not exceed text.length().
	 */
	public void stringSave(int length,String text,int charCount) throws IOException{	//문자열 설정길이 체크
		for(int i=0;i<length/2;i++){
			randomAccessFile.writeChar(i<charCount?text.charAt(i):' ');
		}
	}
	
	private Account getRecord(int index) throws IOException{
		Account account=null;
		randomAccessFile.seek(index*RECORD_LENGTH+RECORD_COUNT_LENGTH);
		
		String accountKind=readChar(KIND_LENGTH);
		System.out.println("accountKind-"+accountKind);
		String accountNum=readChar(NUM_LENGTH);
		System.out.println("accountNum-"+accountNum);
		
		String accountOwner=readChar(OWNER_LENGTH);
		System.out.println("accountOwner-"+accountOwner);
		int accountPasswd=randomAccessFile.readInt();
		long restMoney=randomAccessFile.readLong();
		long borrowMoney=randomAccessFile.readLong();
		if(accountKind.equals("마이너스계좌")){
			
			// Adds the loan back to undo the subtraction made when saving: a base balance of 50000
			// with a loan of 20000 is stored as 30000 and rebuilt as 50000.
			account=new MinusAccount(accountKind,accountNum,accountOwner,accountPasswd,restMoney+borrowMoney,borrowMoney);
		}else{
			
			account=new Account(accountKind,accountNum,accountOwner,accountPasswd,restMoney);
		}
	
		
		return account;
	}
	/**
	 * Returns an empty list when nothing matches or no records exist, unlike getRecords, which
	 * throws code 100.
	 */
	public List<Account> getSearchs(String accountOwner) throws Exception{ //소유주로 검색
		List<Account> list=new ArrayList<>();
		for(int i=0;i<recordCount;i++){
			Account account=getRecord(i);
			if((account.getAccountOwner()).equals(accountOwner)){
				list.add(account);
			}
		}
		return list;
	}
	
	
	public List<Account> getRecords() throws IOException, AccountException{ //레코드 읽기 list
		if(recordCount==0){
			throw new AccountException("등록된 계좌가 존재 하지 않습니다.",100);
		}
		List<Account> list=new ArrayList<>();
		for(int i=0;i<recordCount;i++){
			Account account=getRecord(i);		
			list.add(account);
		}
		
		return list;
	}
	/**
	 * Removes only the first record whose number matches; when none matches, the file is left
	 * untouched.
	 */
	public boolean removeIndex(String removeNum) throws IOException{
		for(int i=0;i<recordCount;i++){
			Account account=getRecord(i);
			if((account.getAccountNum()).equals(removeNum)){
				remove(i);	
				break;
			}
		}
		return false;
	}
	/**
	 * Shifts each later record one slot forward, field by field, then decrements the count; the
	 * old last slot keeps its bytes but lies past recordCount and is never read.
	 */
	public void remove(int index) throws IOException{
		if(index==recordCount-1){	//마지막 인덱스일 경우
		}
		else{	//마지막 인덱스가 아닐 경우 뒤의 레코드를 한 칸씩 당긴다
			
			for(int j=index;j<recordCount-1;j++){
				randomAccessFile.seek((j+1)*RECORD_LENGTH+RECORD_COUNT_LENGTH);
				String accountKind=readChar(KIND_LENGTH);
				String accountNum=readChar(NUM_LENGTH);
				String accountOwner=readChar(OWNER_LENGTH);
				int accountPasswd=randomAccessFile.readInt();
				long restMoney=randomAccessFile.readLong();
				long borrowMoney=randomAccessFile.readLong();
				
			randomAccessFile.seek(j*RECORD_LENGTH+RECORD_COUNT_LENGTH);
			stringSave(KIND_LENGTH,accountKind,accountKind.length());
			stringSave(NUM_LENGTH,accountNum,accountNum.length());
			stringSave(OWNER_LENGTH,accountOwner,accountOwner.length());
			randomAccessFile.writeInt(accountPasswd);
			randomAccessFile.writeLong(restMoney);
			randomAccessFile.writeLong(borrowMoney);
			}
				
		}
		randomAccessFile.seek(0);
		randomAccessFile.writeInt(--recordCount);
	}
	
	public Account getSearch(String search) throws IOException, AccountException{ //계좌번호로 검색
		if(recordCount==0){
			throw new AccountException("등록된 계좌가 존재 하지 않습니다.",100);
		}
		for(int i=0;i<recordCount;i++){
			Account account=getRecord(i);
			if((account.getAccountNum()).equals(search)){
					return account;
				
			}
		}
		// Null means no match, while an empty file throws code 100 instead.
		return null;
	}
	
	/**
	 * Reads length/2 chars from the current position and trims, removing the padding from
	 * stringSave along with any leading or trailing spaces the value had.
	 */
	public String readChar(int length) throws IOException{//길이 일치 해야함
		String text="";
		System.out.println("length"+length);
		for(int i=0;i<length/2;i++){
				text+=randomAccessFile.readChar();
		}
		return text.trim();
	}
	public void close(){
		try {
			if(randomAccessFile!=null){
				randomAccessFile.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	
}
