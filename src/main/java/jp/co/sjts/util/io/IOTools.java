package jp.co.sjts.util.io;

import java.io.File;

/**
 * <br>[機  能] ファイル操作のユーティリティ
 * <br>[解  説]
 * <br>[備  考]
 */
public final class IOTools {

    /** コンストラクタ */
    private IOTools() {
    }

    /**
     * <br>[機  能] パスの区切り文字(/ \)を実行環境の区切り文字にする
     * <br>[解  説]
     * <br>[備  考]
     * @param path パス
     * @return 変換後のパス
     */
    public static String replaceFileSep(String path) {
        if (path == null) {
            return null;
        }
        return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
    }
}
