package jp.eldavel.v2.cmn.model.base;

/**
 * <br>[機  能] バイナリ情報(CMN_BINF)のモデル
 * <br>[解  説] データはファイル保存ディレクトリ(GSFileDir)配下の binFilePath に保存する
 * <br>[備  考]
 */
public class CmnBinfModel {

    /** バイナリSID */
    private long binSid__ = 0;
    /** ファイル名 */
    private String binFileName__ = null;
    /** 保存パス(GSFileDirからの相対パス) */
    private String binFilePath__ = null;
    /** ファイルサイズ */
    private long binFileSize__ = 0;

    /**
     * @return binSid
     */
    public long getBinSid() {
        return binSid__;
    }
    /**
     * @param binSid binSid
     */
    public void setBinSid(long binSid) {
        binSid__ = binSid;
    }
    /**
     * @return binFileName
     */
    public String getBinFileName() {
        return binFileName__;
    }
    /**
     * @param binFileName binFileName
     */
    public void setBinFileName(String binFileName) {
        binFileName__ = binFileName;
    }
    /**
     * @return binFilePath
     */
    public String getBinFilePath() {
        return binFilePath__;
    }
    /**
     * @param binFilePath binFilePath
     */
    public void setBinFilePath(String binFilePath) {
        binFilePath__ = binFilePath;
    }
    /**
     * @return binFileSize
     */
    public long getBinFileSize() {
        return binFileSize__;
    }
    /**
     * @param binFileSize binFileSize
     */
    public void setBinFileSize(long binFileSize) {
        binFileSize__ = binFileSize;
    }
}
