/*
 * Maps BeanUser objects to and from rows of the SQLite table BEAN_USER through the greenDAO
 * AbstractDao base class. The Properties ordinals, the column order in createTable, the statement
 * indexes in bindValues and the cursor offsets in readEntity all follow one column order, and
 * every read and write depends on that. To write a row, the base class calls bindValues, and after
 * an insert it calls updateKeyAfterInsert to copy the new row id back into the entity. To read, it
 * calls readKey and readEntity on a cursor whose columns start at a given offset.
 */
package com.a3733.gamebox.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "BEAN_USER".
 */
public class BeanUserDao extends AbstractDao<BeanUser, Long> {

    /**
     * The table name used by createTable and dropTable, which repeat it as a literal in their SQL,
     * so renaming it means changing all three places.
     */
    public static final String TABLENAME = "BEAN_USER";

    /**
     * Properties of entity BeanUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes a column ordinal, a Java type, a field name, a primary-key flag and
         * a column name. The ordinal is the cursor offset in readEntity, and one more than it is
         * the statement index in bindValues. For example, Token has ordinal 8, so it is bound at
         * index 9 and read from offset + 8. Id is the only property marked as a primary key, and
         * it maps to the column "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        /**
         * A boolean property is stored in an INTEGER NOT NULL column as 1 or 0 and read back as
         * true for any non-zero value.
         */
        public final static Property AvatarReview = new Property(7, boolean.class, "avatarReview", false, "AVATAR_REVIEW");
        public final static Property Token = new Property(8, String.class, "token", false, "TOKEN");
        public final static Property RegTime = new Property(9, String.class, "regTime", false, "REG_TIME");
        public final static Property IsOfficial = new Property(10, boolean.class, "isOfficial", false, "IS_OFFICIAL");
        public final static Property IsSvip = new Property(11, boolean.class, "isSvip", false, "IS_SVIP");
        public final static Property ClockedIn = new Property(12, boolean.class, "clockedIn", false, "CLOCKED_IN");
        /**
         * int properties are written with bindLong and read with cursor.getInt. Their columns are
         * declared NOT NULL, so they are read without an isNull check.
         */
        public final static Property Gold = new Property(13, int.class, "gold", false, "GOLD");
        /**
         * String properties map to nullable TEXT columns. A null field leaves its parameter
         * unbound on write, and a NULL cell becomes null on read.
         */
        public final static Property Ptb = new Property(14, String.class, "ptb", false, "PTB");
        public final static Property Ptb_fake = new Property(15, String.class, "ptb_fake", false, "PTB_FAKE");
        public final static Property Lijin = new Property(16, int.class, "lijin", false, "LIJIN");
        public final static Property Coupon = new Property(17, int.class, "coupon", false, "COUPON");
        public final static Property ExpSum = new Property(18, int.class, "expSum", false, "EXP_SUM");
        public final static Property ExpNext = new Property(19, int.class, "expNext", false, "EXP_NEXT");
        public final static Property ExpLevel = new Property(20, int.class, "expLevel", false, "EXP_LEVEL");
        public final static Property ExpLevelName = new Property(21, String.class, "expLevelName", false, "EXP_LEVEL_NAME");
        public final static Property ExpLevelColor = new Property(22, String.class, "expLevelColor", false, "EXP_LEVEL_COLOR");
        public final static Property ExpLevelImg = new Property(23, String.class, "expLevelImg", false, "EXP_LEVEL_IMG");
        public final static Property PaySum = new Property(24, int.class, "paySum", false, "PAY_SUM");
        public final static Property PayNext = new Property(25, int.class, "payNext", false, "PAY_NEXT");
        public final static Property PayLevel = new Property(26, int.class, "payLevel", false, "PAY_LEVEL");
        public final static Property PayLevelName = new Property(27, String.class, "payLevelName", false, "PAY_LEVEL_NAME");
        public final static Property PayLevelColor = new Property(28, String.class, "payLevelColor", false, "PAY_LEVEL_COLOR");
        public final static Property PayLevelImg = new Property(29, String.class, "payLevelImg", false, "PAY_LEVEL_IMG");
        public final static Property PlayTime = new Property(30, String.class, "playTime", false, "PLAY_TIME");
        public final static Property UserFrom = new Property(31, int.class, "userFrom", false, "USER_FROM");
        public final static Property CountryCode = new Property(32, int.class, "countryCode", false, "COUNTRY_CODE");
        /**
         * SvipTime is the only property of primitive type long other than the key. It is read with
         * getLong, so its full 64-bit range is kept, unlike the int columns.
         */
        public final static Property SvipTime = new Property(33, long.class, "svipTime", false, "SVIP_TIME");
        public final static Property IsVisitor = new Property(34, boolean.class, "isVisitor", false, "IS_VISITOR");
        public final static Property IsSign = new Property(35, boolean.class, "isSign", false, "IS_SIGN");
        public final static Property TotalClockDays = new Property(36, int.class, "totalClockDays", false, "TOTAL_CLOCK_DAYS");
        public final static Property ExtraGetGold = new Property(37, int.class, "extraGetGold", false, "EXTRA_GET_GOLD");
        public final static Property AuthStatus = new Property(38, int.class, "authStatus", false, "AUTH_STATUS");
        public final static Property WxNickname = new Property(39, String.class, "wxNickname", false, "WX_NICKNAME");
        public final static Property PriceInfo = new Property(40, String.class, "priceInfo", false, "PRICE_INFO");
        public final static Property AgentId = new Property(41, String.class, "agentId", false, "AGENT_ID");
        public final static Property AgentName = new Property(42, String.class, "agentName", false, "AGENT_NAME");
        public final static Property WxInfoId = new Property(43, String.class, "wxInfoId", false, "WX_INFO_ID");
        public final static Property Msg = new Property(44, String.class, "msg", false, "MSG");
        public final static Property IsCwkMember = new Property(45, int.class, "isCwkMember", false, "IS_CWK_MEMBER");
        public final static Property CwkRemainDays = new Property(46, int.class, "cwkRemainDays", false, "CWK_REMAIN_DAYS");
        public final static Property SqkRemainDays = new Property(47, int.class, "sqkRemainDays", false, "SQK_REMAIN_DAYS");
        public final static Property Is_sqk_member = new Property(48, int.class, "is_sqk_member", false, "IS_SQK_MEMBER");
        public final static Property IsSecurity = new Property(49, int.class, "isSecurity", false, "IS_SECURITY");
        public final static Property Security_pwd_msg = new Property(50, String.class, "security_pwd_msg", false, "SECURITY_PWD_MSG");
        public final static Property IsPwd = new Property(51, int.class, "isPwd", false, "IS_PWD");
        public final static Property IsHw = new Property(52, boolean.class, "isHw", false, "IS_HW");
        public final static Property SmsLogin = new Property(53, int.class, "smsLogin", false, "SMS_LOGIN");
        public final static Property BangEmail = new Property(54, boolean.class, "bangEmail", false, "BANG_EMAIL");
        public final static Property IsNewBackUser = new Property(55, boolean.class, "isNewBackUser", false, "IS_NEW_BACK_USER");
    }


    /**
     * Builds a DAO from the table configuration alone, without a DaoSession.
     */
    public BeanUserDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds a DAO that is bound to a DaoSession as well as to the table configuration.
     */
    public BeanUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing. If it is false, SQLite
        // reports an error when the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are declared in Properties ordinal order. "_id" is an INTEGER PRIMARY KEY, so
        // SQLite uses it as the row id and assigns one when the inserted value is NULL. Every
        // column of primitive type is NOT NULL, while TEXT columns accept NULL. Adding a field
        // means changing this string, Properties, both bindValues methods and both readEntity
        // methods at the same position.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USERNAME\" TEXT," + // 2: username
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"EMAIL\" TEXT," + // 4: email
                "\"MOBILE\" TEXT," + // 5: mobile
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"AVATAR_REVIEW\" INTEGER NOT NULL ," + // 7: avatarReview
                "\"TOKEN\" TEXT," + // 8: token
                "\"REG_TIME\" TEXT," + // 9: regTime
                "\"IS_OFFICIAL\" INTEGER NOT NULL ," + // 10: isOfficial
                "\"IS_SVIP\" INTEGER NOT NULL ," + // 11: isSvip
                "\"CLOCKED_IN\" INTEGER NOT NULL ," + // 12: clockedIn
                "\"GOLD\" INTEGER NOT NULL ," + // 13: gold
                "\"PTB\" TEXT," + // 14: ptb
                "\"PTB_FAKE\" TEXT," + // 15: ptb_fake
                "\"LIJIN\" INTEGER NOT NULL ," + // 16: lijin
                "\"COUPON\" INTEGER NOT NULL ," + // 17: coupon
                "\"EXP_SUM\" INTEGER NOT NULL ," + // 18: expSum
                "\"EXP_NEXT\" INTEGER NOT NULL ," + // 19: expNext
                "\"EXP_LEVEL\" INTEGER NOT NULL ," + // 20: expLevel
                "\"EXP_LEVEL_NAME\" TEXT," + // 21: expLevelName
                "\"EXP_LEVEL_COLOR\" TEXT," + // 22: expLevelColor
                "\"EXP_LEVEL_IMG\" TEXT," + // 23: expLevelImg
                "\"PAY_SUM\" INTEGER NOT NULL ," + // 24: paySum
                "\"PAY_NEXT\" INTEGER NOT NULL ," + // 25: payNext
                "\"PAY_LEVEL\" INTEGER NOT NULL ," + // 26: payLevel
                "\"PAY_LEVEL_NAME\" TEXT," + // 27: payLevelName
                "\"PAY_LEVEL_COLOR\" TEXT," + // 28: payLevelColor
                "\"PAY_LEVEL_IMG\" TEXT," + // 29: payLevelImg
                "\"PLAY_TIME\" TEXT," + // 30: playTime
                "\"USER_FROM\" INTEGER NOT NULL ," + // 31: userFrom
                "\"COUNTRY_CODE\" INTEGER NOT NULL ," + // 32: countryCode
                "\"SVIP_TIME\" INTEGER NOT NULL ," + // 33: svipTime
                "\"IS_VISITOR\" INTEGER NOT NULL ," + // 34: isVisitor
                "\"IS_SIGN\" INTEGER NOT NULL ," + // 35: isSign
                "\"TOTAL_CLOCK_DAYS\" INTEGER NOT NULL ," + // 36: totalClockDays
                "\"EXTRA_GET_GOLD\" INTEGER NOT NULL ," + // 37: extraGetGold
                "\"AUTH_STATUS\" INTEGER NOT NULL ," + // 38: authStatus
                "\"WX_NICKNAME\" TEXT," + // 39: wxNickname
                "\"PRICE_INFO\" TEXT," + // 40: priceInfo
                "\"AGENT_ID\" TEXT," + // 41: agentId
                "\"AGENT_NAME\" TEXT," + // 42: agentName
                "\"WX_INFO_ID\" TEXT," + // 43: wxInfoId
                "\"MSG\" TEXT," + // 44: msg
                "\"IS_CWK_MEMBER\" INTEGER NOT NULL ," + // 45: isCwkMember
                "\"CWK_REMAIN_DAYS\" INTEGER NOT NULL ," + // 46: cwkRemainDays
                "\"SQK_REMAIN_DAYS\" INTEGER NOT NULL ," + // 47: sqkRemainDays
                "\"IS_SQK_MEMBER\" INTEGER NOT NULL ," + // 48: is_sqk_member
                "\"IS_SECURITY\" INTEGER NOT NULL ," + // 49: isSecurity
                "\"SECURITY_PWD_MSG\" TEXT," + // 50: security_pwd_msg
                "\"IS_PWD\" INTEGER NOT NULL ," + // 51: isPwd
                "\"IS_HW\" INTEGER NOT NULL ," + // 52: isHw
                "\"SMS_LOGIN\" INTEGER NOT NULL ," + // 53: smsLogin
                "\"BANG_EMAIL\" INTEGER NOT NULL ," + // 54: bangEmail
                "\"IS_NEW_BACK_USER\" INTEGER NOT NULL );"); // 55: isNewBackUser
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // If ifExists is true, IF EXISTS is added, so dropping a missing table does nothing. If it
        // is false, the drop fails when no table is there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_USER\"";
        // The table and all of its rows are removed. createTable has to run before the DAO can be
        // used again.
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement for one entity through greenDAO's Database abstraction.
     * Parameter index n holds the property with ordinal n - 1, so index 1 is the id and index 56
     * is isNewBackUser.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, BeanUser entity) {
        // Statements are reused across entities. Clearing first turns every parameter to NULL, so
        // a null field that is skipped below is stored as NULL instead of keeping the value bound
        // for the previous entity.
        stmt.clearBindings();

        // When the id is null, index 1 stays NULL, and SQLite's INTEGER PRIMARY KEY then assigns a
        // new row id on insert. updateKeyAfterInsert later copies that id back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // For each nullable String, binding is skipped when the value is null, which relies on the
        // clearBindings call above. For example, a null userId leaves index 2 NULL in the row.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
        // Booleans have no binding of their own, so each one is written as 1L or 0L to match the
        // INTEGER NOT NULL column. For example, avatarReview set to true stores 1 at index 8.
        stmt.bindLong(8, entity.getAvatarReview() ? 1L : 0L);

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(9, token);
        }

        String regTime = entity.getRegTime();
        if (regTime != null) {
            stmt.bindString(10, regTime);
        }
        stmt.bindLong(11, entity.getIsOfficial() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsSvip() ? 1L : 0L);
        stmt.bindLong(13, entity.getClockedIn() ? 1L : 0L);
        // A primitive int is widened to long for bindLong and is always bound, because its column
        // is NOT NULL and the value cannot be null.
        stmt.bindLong(14, entity.getGold());

        String ptb = entity.getPtb();
        if (ptb != null) {
            stmt.bindString(15, ptb);
        }

        String ptb_fake = entity.getPtb_fake();
        if (ptb_fake != null) {
            stmt.bindString(16, ptb_fake);
        }
        stmt.bindLong(17, entity.getLijin());
        stmt.bindLong(18, entity.getCoupon());
        stmt.bindLong(19, entity.getExpSum());
        stmt.bindLong(20, entity.getExpNext());
        stmt.bindLong(21, entity.getExpLevel());

        String expLevelName = entity.getExpLevelName();
        if (expLevelName != null) {
            stmt.bindString(22, expLevelName);
        }

        String expLevelColor = entity.getExpLevelColor();
        if (expLevelColor != null) {
            stmt.bindString(23, expLevelColor);
        }

        String expLevelImg = entity.getExpLevelImg();
        if (expLevelImg != null) {
            stmt.bindString(24, expLevelImg);
        }
        stmt.bindLong(25, entity.getPaySum());
        stmt.bindLong(26, entity.getPayNext());
        stmt.bindLong(27, entity.getPayLevel());

        String payLevelName = entity.getPayLevelName();
        if (payLevelName != null) {
            stmt.bindString(28, payLevelName);
        }

        String payLevelColor = entity.getPayLevelColor();
        if (payLevelColor != null) {
            stmt.bindString(29, payLevelColor);
        }

        String payLevelImg = entity.getPayLevelImg();
        if (payLevelImg != null) {
            stmt.bindString(30, payLevelImg);
        }

        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(31, playTime);
        }
        stmt.bindLong(32, entity.getUserFrom());
        stmt.bindLong(33, entity.getCountryCode());
        // svipTime is bound as a long without narrowing, and readEntity reads it back with
        // getLong.
        stmt.bindLong(34, entity.getSvipTime());
        stmt.bindLong(35, entity.getIsVisitor() ? 1L : 0L);
        stmt.bindLong(36, entity.getIsSign() ? 1L : 0L);
        stmt.bindLong(37, entity.getTotalClockDays());
        stmt.bindLong(38, entity.getExtraGetGold());
        stmt.bindLong(39, entity.getAuthStatus());

        String wxNickname = entity.getWxNickname();
        if (wxNickname != null) {
            stmt.bindString(40, wxNickname);
        }

        String priceInfo = entity.getPriceInfo();
        if (priceInfo != null) {
            stmt.bindString(41, priceInfo);
        }

        String agentId = entity.getAgentId();
        if (agentId != null) {
            stmt.bindString(42, agentId);
        }

        String agentName = entity.getAgentName();
        if (agentName != null) {
            stmt.bindString(43, agentName);
        }

        String wxInfoId = entity.getWxInfoId();
        if (wxInfoId != null) {
            stmt.bindString(44, wxInfoId);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(45, msg);
        }
        stmt.bindLong(46, entity.getIsCwkMember());
        stmt.bindLong(47, entity.getCwkRemainDays());
        stmt.bindLong(48, entity.getSqkRemainDays());
        stmt.bindLong(49, entity.getIs_sqk_member());
        stmt.bindLong(50, entity.getIsSecurity());

        String security_pwd_msg = entity.getSecurity_pwd_msg();
        if (security_pwd_msg != null) {
            stmt.bindString(51, security_pwd_msg);
        }
        stmt.bindLong(52, entity.getIsPwd());
        stmt.bindLong(53, entity.getIsHw() ? 1L : 0L);
        stmt.bindLong(54, entity.getSmsLogin());
        stmt.bindLong(55, entity.getBangEmail() ? 1L : 0L);
        // The last index, 56, matches the 56 properties with ordinals 0 to 55. A statement with
        // more or fewer placeholders would reject or misplace the values.
        stmt.bindLong(56, entity.getIsNewBackUser() ? 1L : 0L);
    }

    /**
     * Binds the same 56 values in the same way as the Database overload, but directly on an
     * Android SQLiteStatement. The base class picks whichever overload fits the statement it
     * holds, so both bodies must be changed together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BeanUser entity) {
        // As in the other overload, clearing first keeps values from the previous entity out of
        // parameters that are skipped because their field is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite assigns a row id on insert.
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
        // Stored as 1L for true and 0L for false, the same encoding that readEntity reverses with
        // a non-zero test.
        stmt.bindLong(8, entity.getAvatarReview() ? 1L : 0L);

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(9, token);
        }

        String regTime = entity.getRegTime();
        if (regTime != null) {
            stmt.bindString(10, regTime);
        }
        stmt.bindLong(11, entity.getIsOfficial() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsSvip() ? 1L : 0L);
        stmt.bindLong(13, entity.getClockedIn() ? 1L : 0L);
        stmt.bindLong(14, entity.getGold());

        String ptb = entity.getPtb();
        if (ptb != null) {
            stmt.bindString(15, ptb);
        }

        String ptb_fake = entity.getPtb_fake();
        if (ptb_fake != null) {
            stmt.bindString(16, ptb_fake);
        }
        stmt.bindLong(17, entity.getLijin());
        stmt.bindLong(18, entity.getCoupon());
        stmt.bindLong(19, entity.getExpSum());
        stmt.bindLong(20, entity.getExpNext());
        stmt.bindLong(21, entity.getExpLevel());

        String expLevelName = entity.getExpLevelName();
        if (expLevelName != null) {
            stmt.bindString(22, expLevelName);
        }

        String expLevelColor = entity.getExpLevelColor();
        if (expLevelColor != null) {
            stmt.bindString(23, expLevelColor);
        }

        String expLevelImg = entity.getExpLevelImg();
        if (expLevelImg != null) {
            stmt.bindString(24, expLevelImg);
        }
        stmt.bindLong(25, entity.getPaySum());
        stmt.bindLong(26, entity.getPayNext());
        stmt.bindLong(27, entity.getPayLevel());

        String payLevelName = entity.getPayLevelName();
        if (payLevelName != null) {
            stmt.bindString(28, payLevelName);
        }

        String payLevelColor = entity.getPayLevelColor();
        if (payLevelColor != null) {
            stmt.bindString(29, payLevelColor);
        }

        String payLevelImg = entity.getPayLevelImg();
        if (payLevelImg != null) {
            stmt.bindString(30, payLevelImg);
        }

        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(31, playTime);
        }
        stmt.bindLong(32, entity.getUserFrom());
        stmt.bindLong(33, entity.getCountryCode());
        // svipTime keeps its full long value here too.
        stmt.bindLong(34, entity.getSvipTime());
        stmt.bindLong(35, entity.getIsVisitor() ? 1L : 0L);
        stmt.bindLong(36, entity.getIsSign() ? 1L : 0L);
        stmt.bindLong(37, entity.getTotalClockDays());
        stmt.bindLong(38, entity.getExtraGetGold());
        stmt.bindLong(39, entity.getAuthStatus());

        String wxNickname = entity.getWxNickname();
        if (wxNickname != null) {
            stmt.bindString(40, wxNickname);
        }

        String priceInfo = entity.getPriceInfo();
        if (priceInfo != null) {
            stmt.bindString(41, priceInfo);
        }

        String agentId = entity.getAgentId();
        if (agentId != null) {
            stmt.bindString(42, agentId);
        }

        String agentName = entity.getAgentName();
        if (agentName != null) {
            stmt.bindString(43, agentName);
        }

        String wxInfoId = entity.getWxInfoId();
        if (wxInfoId != null) {
            stmt.bindString(44, wxInfoId);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(45, msg);
        }
        stmt.bindLong(46, entity.getIsCwkMember());
        stmt.bindLong(47, entity.getCwkRemainDays());
        stmt.bindLong(48, entity.getSqkRemainDays());
        stmt.bindLong(49, entity.getIs_sqk_member());
        stmt.bindLong(50, entity.getIsSecurity());

        String security_pwd_msg = entity.getSecurity_pwd_msg();
        if (security_pwd_msg != null) {
            stmt.bindString(51, security_pwd_msg);
        }
        stmt.bindLong(52, entity.getIsPwd());
        stmt.bindLong(53, entity.getIsHw() ? 1L : 0L);
        stmt.bindLong(54, entity.getSmsLogin());
        stmt.bindLong(55, entity.getBangEmail() ? 1L : 0L);
        // Index 56 is the last placeholder and the last property, isNewBackUser.
        stmt.bindLong(56, entity.getIsNewBackUser() ? 1L : 0L);
    }

    /**
     * Reads only the primary key from the row. offset is the column where this table's columns
     * begin in the cursor, so it is 0 for a plain query on this table.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" gives a null key instead of 0L, which keeps "no key" apart from a real row
        // id of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new BeanUser from the 56 columns starting at offset. For example, with offset 3,
     * userId comes from column 4 and isNewBackUser from column 58.
     */
    @Override
    public BeanUser readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the ordinal order exactly, which has to match the
        // parameter order of the BeanUser constructor. String and Long values are null-checked
        // first, because getString or getLong on NULL would not give null. Primitive values are
        // read directly, since their columns are NOT NULL. A boolean is getShort(...) != 0, so a
        // stored 1, or any other non-zero value, becomes true.
        BeanUser entity = new BeanUser(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
            cursor.getShort(offset + 7) != 0, // avatarReview
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // token
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // regTime
            cursor.getShort(offset + 10) != 0, // isOfficial
            cursor.getShort(offset + 11) != 0, // isSvip
            cursor.getShort(offset + 12) != 0, // clockedIn
            cursor.getInt(offset + 13), // gold
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ptb
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ptb_fake
            cursor.getInt(offset + 16), // lijin
            cursor.getInt(offset + 17), // coupon
            cursor.getInt(offset + 18), // expSum
            cursor.getInt(offset + 19), // expNext
            cursor.getInt(offset + 20), // expLevel
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // expLevelName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // expLevelColor
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // expLevelImg
            cursor.getInt(offset + 24), // paySum
            cursor.getInt(offset + 25), // payNext
            cursor.getInt(offset + 26), // payLevel
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // payLevelName
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // payLevelColor
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // payLevelImg
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // playTime
            cursor.getInt(offset + 31), // userFrom
            cursor.getInt(offset + 32), // countryCode
            cursor.getLong(offset + 33), // svipTime
            cursor.getShort(offset + 34) != 0, // isVisitor
            cursor.getShort(offset + 35) != 0, // isSign
            cursor.getInt(offset + 36), // totalClockDays
            cursor.getInt(offset + 37), // extraGetGold
            cursor.getInt(offset + 38), // authStatus
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // wxNickname
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // priceInfo
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // agentId
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // agentName
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // wxInfoId
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // msg
            cursor.getInt(offset + 45), // isCwkMember
            cursor.getInt(offset + 46), // cwkRemainDays
            cursor.getInt(offset + 47), // sqkRemainDays
            cursor.getInt(offset + 48), // is_sqk_member
            cursor.getInt(offset + 49), // isSecurity
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // security_pwd_msg
            cursor.getInt(offset + 51), // isPwd
            cursor.getShort(offset + 52) != 0, // isHw
            cursor.getInt(offset + 53), // smsLogin
            cursor.getShort(offset + 54) != 0, // bangEmail
            cursor.getShort(offset + 55) != 0 // isNewBackUser
        );
        // Returns a new object each time the method is called. The overload below fills an
        // existing object instead.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset, using the same mapping
     * as the constructor form. Because every setter is called, no field keeps its earlier value.
     */
    @Override
    public void readEntity(Cursor cursor, BeanUser entity, int offset) {
        // The id is also reset here, including to null when "_id" is NULL, so the object's key
        // follows the row that was read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The same non-zero test as in the constructor form, so a stored 0 becomes false and
        // anything else becomes true.
        entity.setAvatarReview(cursor.getShort(offset + 7) != 0);
        entity.setToken(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRegTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsOfficial(cursor.getShort(offset + 10) != 0);
        entity.setIsSvip(cursor.getShort(offset + 11) != 0);
        entity.setClockedIn(cursor.getShort(offset + 12) != 0);
        // int columns go straight to their setters without a null check, which relies on the NOT
        // NULL declarations in createTable.
        entity.setGold(cursor.getInt(offset + 13));
        entity.setPtb(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPtb_fake(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLijin(cursor.getInt(offset + 16));
        entity.setCoupon(cursor.getInt(offset + 17));
        entity.setExpSum(cursor.getInt(offset + 18));
        entity.setExpNext(cursor.getInt(offset + 19));
        entity.setExpLevel(cursor.getInt(offset + 20));
        entity.setExpLevelName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setExpLevelColor(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setExpLevelImg(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPaySum(cursor.getInt(offset + 24));
        entity.setPayNext(cursor.getInt(offset + 25));
        entity.setPayLevel(cursor.getInt(offset + 26));
        entity.setPayLevelName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPayLevelColor(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPayLevelImg(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPlayTime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUserFrom(cursor.getInt(offset + 31));
        entity.setCountryCode(cursor.getInt(offset + 32));
        // Read with getLong to match how svipTime is bound and stored.
        entity.setSvipTime(cursor.getLong(offset + 33));
        entity.setIsVisitor(cursor.getShort(offset + 34) != 0);
        entity.setIsSign(cursor.getShort(offset + 35) != 0);
        entity.setTotalClockDays(cursor.getInt(offset + 36));
        entity.setExtraGetGold(cursor.getInt(offset + 37));
        entity.setAuthStatus(cursor.getInt(offset + 38));
        entity.setWxNickname(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setPriceInfo(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setAgentId(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setAgentName(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setWxInfoId(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setMsg(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setIsCwkMember(cursor.getInt(offset + 45));
        entity.setCwkRemainDays(cursor.getInt(offset + 46));
        entity.setSqkRemainDays(cursor.getInt(offset + 47));
        entity.setIs_sqk_member(cursor.getInt(offset + 48));
        entity.setIsSecurity(cursor.getInt(offset + 49));
        entity.setSecurity_pwd_msg(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setIsPwd(cursor.getInt(offset + 51));
        entity.setIsHw(cursor.getShort(offset + 52) != 0);
        entity.setSmsLogin(cursor.getInt(offset + 53));
        entity.setBangEmail(cursor.getShort(offset + 54) != 0);
        // Offset + 55 is the last column of this table in the row. Any columns after it belong to
        // another table in a joined query.
        entity.setIsNewBackUser(cursor.getShort(offset + 55) != 0);
     }
    
    /**
     * Called after an insert with the row id SQLite returned. The id is stored in the entity so
     * that later updates, deletes and getKey calls find the same row.
     */
    @Override
    public final Long updateKeyAfterInsert(BeanUser entity, long rowId) {
        // setId takes a Long here, so rowId is boxed. For example, an insert that returns 42
        // leaves entity.getId() equal to 42.
        entity.setId(rowId);
        // Returns the same value as the entity's new key, boxed to Long.
        return rowId;
    }
    
    /**
     * Returns the entity's primary key, or null when there is no entity or the entity has no id
     * yet.
     */
    @Override
    public Long getKey(BeanUser entity) {
        // A null entity gives a null key here rather than a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already holds a primary key. false means the entity has no id
     * yet, so on insert SQLite would assign one.
     */
    @Override
    public boolean hasKey(BeanUser entity) {
        // Only the id field is checked, so whether the row exists in the table does not affect the
        // result.
        return entity.getId() != null;
    }

    /**
     * Tells the base class that BeanUser objects can be changed in place, such as by
     * updateKeyAfterInsert and by the readEntity overload that fills an existing object.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        // A constant, so the answer is the same for every BeanUser whatever its state.
        return true;
    }
    
}
