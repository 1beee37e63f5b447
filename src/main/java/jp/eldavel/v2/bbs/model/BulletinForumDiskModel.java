package jp.eldavel.v2.bbs.model;

/**
 * <br>[機  能] 掲示板 フォーラムのディスク容量
 * <br>[解  説]
 * <br>[備  考]
 */
public class BulletinForumDiskModel {

    /** ディスク容量制限 0:なし 1:あり */
    private int bfiDisk__ = 0;
    /** ディスク容量上限(MB) */
    private int bfiDiskSize__ = 0;
    /** 使用済みの容量(byte) */
    private long bfsSize__ = 0;

    /** @return bfiDisk */
    public int getBfiDisk() {
        return bfiDisk__;
    }

    /** @param bfiDisk bfiDisk */
    public void setBfiDisk(int bfiDisk) {
        bfiDisk__ = bfiDisk;
    }

    /** @return bfiDiskSize */
    public int getBfiDiskSize() {
        return bfiDiskSize__;
    }

    /** @param bfiDiskSize bfiDiskSize */
    public void setBfiDiskSize(int bfiDiskSize) {
        bfiDiskSize__ = bfiDiskSize;
    }

    /** @return bfsSize */
    public long getBfsSize() {
        return bfsSize__;
    }

    /** @param bfsSize bfsSize */
    public void setBfsSize(long bfsSize) {
        bfsSize__ = bfsSize;
    }
}
