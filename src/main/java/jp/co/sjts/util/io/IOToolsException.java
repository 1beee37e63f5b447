package jp.co.sjts.util.io;

/**
 * <br>[機  能] ファイル操作の例外
 * <br>[解  説]
 * <br>[備  考]
 */
public class IOToolsException extends Exception {

    /**
     * コンストラクタ
     * @param msg メッセージ
     * @param cause 原因
     */
    public IOToolsException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
