package jp.co.sjts.util.dao;

import java.beans.PropertyDescriptor;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * <br>[機  能] DAOの基底クラス
 * <br>[解  説] 渡されたコネクションでSQLを実行し、列名(USI_MAIL1_KF)と同名のプロパティ(usiMail1Kf)へ
 *              値を設定したモデルを返す
 * <br>[備  考] 値は全てパラメータとして渡す
 */
public abstract class AbstractDao {

    /** コネクション */
    private Connection con__ = null;

    /**
     * コンストラクタ
     * @param con コネクション
     */
    public AbstractDao(Connection con) {
        con__ = con;
    }

    /**
     * <br>[機  能] SQLを実行し、結果をモデルのリストで返す
     * <br>[解  説]
     * <br>[備  考]
     * @param <T> モデルの型
     * @param cls モデルのクラス
     * @param sql SQL
     * @param params パラメータ
     * @return 結果
     * @throws SQLException SQL実行時例外
     */
    protected <T> List<T> _selectList(Class<T> cls, String sql, Object... params)
    throws SQLException {
        List<T> ret = new ArrayList<T>();
        try (PreparedStatement pstmt = __prepare(sql, params);
             ResultSet rs = pstmt.executeQuery()) {
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next()) {
                T model = cls.getDeclaredConstructor().newInstance();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    __setValue(model, meta.getColumnLabel(i), rs.getObject(i));
                }
                ret.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new SQLException(cls.getName(), e);
        }
        return ret;
    }

    /**
     * <br>[機  能] SQLを実行し、先頭行をモデルで返す
     * <br>[解  説]
     * <br>[備  考]
     * @param <T> モデルの型
     * @param cls モデルのクラス
     * @param sql SQL
     * @param params パラメータ
     * @return 結果 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    protected <T> T _select(Class<T> cls, String sql, Object... params) throws SQLException {
        List<T> list = _selectList(cls, sql, params);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * <br>[機  能] SQLを実行し、先頭行先頭列の数値を返す
     * <br>[解  説]
     * <br>[備  考]
     * @param sql SQL
     * @param params パラメータ
     * @return 結果 該当なしは0
     * @throws SQLException SQL実行時例外
     */
    protected long _selectLong(String sql, Object... params) throws SQLException {
        try (PreparedStatement pstmt = __prepare(sql, params);
             ResultSet rs = pstmt.executeQuery()) {
            return rs.next() ? rs.getLong(1) : 0;
        }
    }

    /**
     * <br>[機  能] 更新系SQLを実行する
     * <br>[解  説]
     * <br>[備  考]
     * @param sql SQL
     * @param params パラメータ
     * @return 更新件数
     * @throws SQLException SQL実行時例外
     */
    protected int _update(String sql, Object... params) throws SQLException {
        try (PreparedStatement pstmt = __prepare(sql, params)) {
            return pstmt.executeUpdate();
        }
    }

    /**
     * <br>[機  能] パラメータを設定したステートメントを作成する
     * <br>[解  説]
     * <br>[備  考]
     * @param sql SQL
     * @param params パラメータ
     * @return ステートメント
     * @throws SQLException SQL実行時例外
     */
    private PreparedStatement __prepare(String sql, Object... params) throws SQLException {
        PreparedStatement pstmt = con__.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            pstmt.setObject(i + 1, params[i]);
        }
        return pstmt;
    }

    /**
     * <br>[機  能] 列の値を同名のプロパティへ設定する
     * <br>[解  説] 該当するプロパティがない列は無視する
     * <br>[備  考]
     * @param model モデル
     * @param column 列名
     * @param value 値
     * @throws ReflectiveOperationException プロパティ設定例外
     */
    private static void __setValue(Object model, String column, Object value)
    throws ReflectiveOperationException {
        StringBuilder name = new StringBuilder();
        for (String part : column.toLowerCase().split("_")) {
            name.append(name.length() == 0 || part.isEmpty()
                    ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        if (!PropertyUtils.isWriteable(model, name.toString())) {
            return;
        }
        PropertyDescriptor pd = PropertyUtils.getPropertyDescriptor(model, name.toString());
        Class<?> type = pd.getPropertyType();
        if (value instanceof Number) {
            Number num = (Number) value;
            if (type == int.class) {
                value = num.intValue();
            } else if (type == long.class) {
                value = num.longValue();
            }
        } else if (value == null && type.isPrimitive()) {
            return;
        }
        PropertyUtils.setProperty(model, name.toString(), value);
    }
}
