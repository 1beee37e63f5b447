package jp.eldavel.v2.cmn.exception;

/**
 * <br>[機  能] 一時ファイル操作の例外
 * <br>[解  説]
 * <br>[備  考]
 */
public class TempFileException extends Exception {

    /**
     * コンストラクタ
     * @param msg メッセージ
     */
    public TempFileException(String msg) {
        super(msg);
    }
}
