package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

/**
 * Класс для фильтрации записей по идентификатору группы, а также по идентификатору самой записи.
 */
final class RecordIdFilter implements RecordFilter {
    /**
     * -1 means no record id was given.
     */
    private int recordId = -1;
    private int groupId = -1;

    /**
     * Создаем новый фильтр.
     *
     * @param recordId идентификатор записи
     * @param groupId идентификатор группы
     */
    public RecordIdFilter(int recordId, String groupId) {
        this.recordId = recordId;
        if (groupId != null) this.groupId = Integer.parseInt(groupId);
    }

    /**
     * Возвращает <code>true</code> если данная запись удовлетворяет условиям фильтра и <code>false</code> иначе.
     *
     * @param data данные текущей записи БД
     * @return <code>true</code> если данная запись удовлетворяет условиям фильтра и <code>false</code> иначе
     */
    public final boolean matches(byte[] data) {
        // Each record starts with two UTF strings, record id then group id; data too short to hold
        // both is rejected.
        DataInputStream input = new DataInputStream(new ByteArrayInputStream(data));
        String recordIdStr;
        String groupIdStr;
        try {
            recordIdStr = input.readUTF();
            groupIdStr = input.readUTF();
        } catch (IOException e) {
            return false;
        }

        // A record matches by record id only when a non-negative id was given, otherwise by group
        // id. The stored group id must parse as an integer; with no group given, records whose
        // group is "-1" still match.
        if (recordIdStr.equals(String.valueOf(recordId)) && recordId >= 0) return true;
        if (groupId == Integer.parseInt(groupIdStr)) return true;
        return false;
    }
}
