package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Хранилище записей для кеширования информации записей.
 * Записи содержат данные сообщений.
 */
public final class MessageStore {

    /**
     * Таблица данных записей.
     */
    private static String[][] rows;

    /**
     * Идентификатор текущей записи в таблице.
     */
    private static int currentId;

    /**
     * Место хранение RecordStore.
     */
    private static RecordStore recordStore;
    
    /**
     * Field buffer shared by all methods. addMessage and updateMessage write these five in this
     * order, and findMessageId copies messageId, title, date and content from the matched record.
     * Column indexes 0..4 in rows follow the same order.
     */
    public static String readFlag;
    
    public static String messageId;
    
    public static String title;
    
    public static String date;
    
    public static String content;
    
    /**
     * Добавление записи сообщения из текущих значений полей.
     */
    public static void addMessage() {
        // A null field makes writeUTF throw NullPointerException, which neither catch handles. A
        // string over 65535 encoded bytes raises UTFDataFormatException, which is caught, and then
        // no record is added.
        try {
           
            // Created on first use, so the first message needs no setup.
            recordStore = RecordStore.openRecordStore("zaldania.dstore.MES", true);
            
            ByteArrayOutputStream outputStringBuffer = new ByteArrayOutputStream();
            DataOutputStream recordOutput = new DataOutputStream(outputStringBuffer);
            recordOutput.writeUTF(readFlag);
            recordOutput.writeUTF(messageId);
            recordOutput.writeUTF(title);
            recordOutput.writeUTF(date);
            recordOutput.writeUTF(content);
            
            // Кеширование данных записи.
            recordOutput.flush();
            
            byte[] buffer = outputStringBuffer.toByteArray();
            // The store assigns the record id; it is not kept here.
            recordStore.addRecord(buffer, 0, buffer.length);
            recordStore.closeRecordStore();
           
            System.out.println("Message write");
            outputStringBuffer.reset();
            outputStringBuffer.close();
            recordOutput.close();
            
        } catch (IOException ex) {ex.printStackTrace();
        } catch (RecordStoreException ex) {ex.printStackTrace();}
    }

    /**
     * Загрузка записей.
     *
     * @return структура данных сообщений.
     */
    public static String[][] loadMessages() {
        // Returns null for an empty store or for any failure while reading; otherwise one row per
        // record with five columns. Without a comparator the enumeration order is not defined, so
        // row order need not match insertion order.
        try {
        	recordStore = RecordStore.openRecordStore("zaldania.dstore.MES", true);
        	
            if(recordStore.getNumRecords() <= 0) {
                recordStore.closeRecordStore();
                return null;
            }
        	System.out.println("Read Messages\n");
           
            try {
            	// Загрузка данных в таблицу.
                RecordEnumeration records = recordStore.enumerateRecords(null, null, false);
                // Sized before iterating. Five columns match the five writeUTF calls in
                // addMessage.
                rows = new String[records.numRecords()][5];
                DataInputStream inputDataStream = null;

                // Загрузка данных в таблицу.
                int j = 0;
                
                while(records.hasNextElement()) {
                	int recordId = records.nextRecordId();
                    byte[] recordBytes = recordStore.getRecord(recordId);
                    inputDataStream = new DataInputStream(new ByteArrayInputStream(recordBytes));
                    for(int i = 0; i < 5; i++) {
                        // A record holding fewer than five strings throws EOFException, and the
                        // whole load then returns null.
                        rows[j][i] = inputDataStream.readUTF();
                    }
                    j++;
                }
                records.destroy();
                recordStore.closeRecordStore();
                inputDataStream.close();                
                return rows;
                
            } catch (Exception e) {
            	System.out.println("Exeption");
            	return null;
            }           
            
        } catch (RecordStoreException rse) {
        	System.out.println("Sys Record Store Exeption");
            return null;
        }
    }    

    /**
     * Пометка записи сообщения как прочитанной.
     *
     * @param selMes адрес выбранного сообщения.
     */
 
    public static void updateMessage(String selMes) {      	
    	 // Marks as read by rewriting the record with readFlag "1". findMessageId must run before
    	 // the writes, because it loads the matched record's other fields into the buffer.
    	 // readFlag stays "1" afterwards, so a later addMessage stores "1" unless it is reset
    	 // first.
    	 try {
        	recordStore = RecordStore.openRecordStore("zaldania.dstore.MES", true);
        	ByteArrayOutputStream outputStringBuffer = new ByteArrayOutputStream();

        	DataOutputStream recordOutput = new DataOutputStream(outputStringBuffer);
        	System.out.println("NUM REC Befor -> " + recordStore.getNumRecords());
        	if(recordStore.getNumRecords() > 0) {        		
        		currentId = findMessageId(selMes);               
        		// Нет записи с таким адресом: помечать нечего.
        		if(currentId == 0) {
        			recordStore.closeRecordStore();
        			return;
        		}
        		readFlag = "1";
        		recordOutput.writeUTF(readFlag);
            	recordOutput.writeUTF(messageId);
            	recordOutput.writeUTF(title);
            	recordOutput.writeUTF(date);
            	recordOutput.writeUTF(content);
            	
                recordOutput.flush();
            	byte[] bytes = outputStringBuffer.toByteArray();
                recordStore.setRecord(currentId, bytes, 0, bytes.length);
        	}
        	System.out.println("NUM REC after -> " + recordStore.getNumRecords());
        	System.out.println("Message write UpDate");
        	recordStore.closeRecordStore(); 
        } catch (RecordStoreException ex) {ex.printStackTrace();
        } catch (IOException ex) {ex.printStackTrace();
        } 
        
    }

    /**
     * Удаление всех записей.
     */
    public static void clearMessages() {
        try {
        	// Opened without create, so a missing store ends in the outer catch with nothing done.
        	// The store itself is kept, only its records go.
        	recordStore = RecordStore.openRecordStore("zaldania.dstore.MES", false);
            
            if (recordStore.getNumRecords() <= 0) {
            	recordStore.closeRecordStore();
            	return;
            }
            try {            	
                System.out.println("Message clean");            	
            	// The enumeration is not kept updated, so deleting during the loop walks a fixed
            	// id list.
            	RecordEnumeration records = recordStore.enumerateRecords(null, null, false);
            	while(records.hasNextElement()) {
            		int recordId = records.nextRecordId();
            		recordStore.deleteRecord(recordId);
            	}
            	records.destroy();
            } catch (RecordStoreException e) {
                System.out.println(e);
            }            
            recordStore.closeRecordStore();
        } catch (RecordStoreException rse) {
        	System.out.println(rse);           
        }
    }
        
    /**
     * Deletes the record whose messageId equals selMes. It also overwrites the field buffer as a
     * side effect of findMessageId. With no match the id is 0 and the delete fails into the catch.
     */
    public static void deleteMessage(String selMes) {
       try {
        	recordStore = RecordStore.openRecordStore("zaldania.dstore.MES", true);
        	System.out.println("NUM REC Befor -> " + recordStore.getNumRecords());
        	if(recordStore.getNumRecords() > 0) {        		
        		currentId = findMessageId(selMes);               
        		recordStore.deleteRecord(currentId);        		
        	}
        	System.out.println("NUM REC after -> " + recordStore.getNumRecords());
        	System.out.println("Message del MSG");
        	recordStore.closeRecordStore();
        } catch (RecordStoreException ex) {ex.printStackTrace();}
        
    }
    
    /**
     * Поиск записи по адресу сообщения; заполняет поля найденной записи.
     *
     * @return идентификатор записи или 0, если не найдена.
     */
    private static int findMessageId(String selMes) {
    	// Requires recordStore to be open. It scans every record, matching on column 1 (messageId).
    	// If several records match, the last one enumerated wins. readFlag is not copied. On any
    	// exception it returns the id found so far, or 0.
    	int id = 0;
    	try {
    		DataInputStream inputDataStream = null;
    		// Загрузка данных в таблицу.
            RecordEnumeration records = recordStore.enumerateRecords(null, null, false);
            rows = new String[records.numRecords()][5];
            int j = 0;
            while(records.hasNextElement()) {             	
            	currentId = records.nextRecordId();
                byte[] recordBytes = recordStore.getRecord(currentId);
                inputDataStream = new DataInputStream(new ByteArrayInputStream(recordBytes));
                for(int i = 0; i < 5; i++) {
                    rows[j][i] = inputDataStream.readUTF();
                }                 
                if(rows[j][1].equals(selMes)) {
                	id = currentId;
                	messageId = rows[j][1];
                	title = rows[j][2];
                	date = rows[j][3];
                	content = rows[j][4];
                	System.out.println("This is ID of message -> " + id);
                }

                System.out.println(rows[j][0] + " " + rows[j][1]+ " " + rows[j][2]+ " " +rows[j][3]+ " " +rows[j][4]);
                j++;
            }
            records.destroy();
            inputDataStream.close();                
            
    	} catch (Exception e) {System.out.println("Exeption");} 
    	return id;
    }

}
