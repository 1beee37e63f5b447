package jp.eldavel.v2.bbs.model;

import java.util.List;

import jp.eldavel.v2.cmn.model.base.CmnBinfModel;

/**
 * <br>[機  能] 掲示板 フォーラム・スレッド・書き込みの表示情報
 * <br>[解  説]
 * <br>[備  考]
 */
public class BulletinDspModel {

    /** フォーラム名 */
    private String bfiName__ = null;
    /** テンプレート区分 0:使用しない 1:使用する */
    private int bfiTemplateKbn__ = 0;
    /** テンプレートを書き込みに使用する 0:しない 1:する */
    private int bfiTemplateWrite__ = 0;
    /** テンプレート形式 0:テキスト 1:HTML */
    private int bfiTemplateType__ = 0;
    /** テンプレート */
    private String bfiTemplate__ = null;
    /** スレッドタイトル */
    private String btiTitle__ = null;
    /** 書き込み内容 */
    private String bwiValue__ = null;
    /** 投稿者グループSID */
    private int grpSid__ = -1;
    /** 添付ファイル */
    private List<CmnBinfModel> tmpFileList__ = null;

    /** @return bfiName */
    public String getBfiName() {
        return bfiName__;
    }

    /** @param bfiName bfiName */
    public void setBfiName(String bfiName) {
        bfiName__ = bfiName;
    }

    /** @return bfiTemplateKbn */
    public int getBfiTemplateKbn() {
        return bfiTemplateKbn__;
    }

    /** @param bfiTemplateKbn bfiTemplateKbn */
    public void setBfiTemplateKbn(int bfiTemplateKbn) {
        bfiTemplateKbn__ = bfiTemplateKbn;
    }

    /** @return bfiTemplateWrite */
    public int getBfiTemplateWrite() {
        return bfiTemplateWrite__;
    }

    /** @param bfiTemplateWrite bfiTemplateWrite */
    public void setBfiTemplateWrite(int bfiTemplateWrite) {
        bfiTemplateWrite__ = bfiTemplateWrite;
    }

    /** @return bfiTemplateType */
    public int getBfiTemplateType() {
        return bfiTemplateType__;
    }

    /** @param bfiTemplateType bfiTemplateType */
    public void setBfiTemplateType(int bfiTemplateType) {
        bfiTemplateType__ = bfiTemplateType;
    }

    /** @return bfiTemplate */
    public String getBfiTemplate() {
        return bfiTemplate__;
    }

    /** @param bfiTemplate bfiTemplate */
    public void setBfiTemplate(String bfiTemplate) {
        bfiTemplate__ = bfiTemplate;
    }

    /** @return btiTitle */
    public String getBtiTitle() {
        return btiTitle__;
    }

    /** @param btiTitle btiTitle */
    public void setBtiTitle(String btiTitle) {
        btiTitle__ = btiTitle;
    }

    /** @return bwiValue */
    public String getBwiValue() {
        return bwiValue__;
    }

    /** @param bwiValue bwiValue */
    public void setBwiValue(String bwiValue) {
        bwiValue__ = bwiValue;
    }

    /** @return grpSid */
    public int getGrpSid() {
        return grpSid__;
    }

    /** @param grpSid grpSid */
    public void setGrpSid(int grpSid) {
        grpSid__ = grpSid;
    }

    /** @return tmpFileList */
    public List<CmnBinfModel> getTmpFileList() {
        return tmpFileList__;
    }

    /** @param tmpFileList tmpFileList */
    public void setTmpFileList(List<CmnBinfModel> tmpFileList) {
        tmpFileList__ = tmpFileList;
    }
}
