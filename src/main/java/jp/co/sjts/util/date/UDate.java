package jp.co.sjts.util.date;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * <br>[機  能] 日時を扱うクラス
 * <br>[解  説]
 * <br>[備  考]
 */
public class UDate {

    /** 日時 */
    private Calendar cal__ = Calendar.getInstance();

    /**
     * <br>[機  能] 日付を yyyyMMdd 形式で取得する
     * <br>[解  説]
     * <br>[備  考]
     * @return 日付文字列
     */
    public String getDateString() {
        return new SimpleDateFormat("yyyyMMdd").format(cal__.getTime());
    }

    /**
     * <br>[機  能] 分を加算する
     * <br>[解  説]
     * <br>[備  考]
     * @param minute 分
     */
    public void addMinute(int minute) {
        cal__.add(Calendar.MINUTE, minute);
    }

    /**
     * <br>[機  能] タイムスタンプを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @return タイムスタンプ
     */
    public Timestamp toSQLTimestamp() {
        return new Timestamp(cal__.getTimeInMillis());
    }
}
