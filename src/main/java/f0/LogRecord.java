/*
 * Holds the seven text fields of one log entry and renders them as a single comma-separated line
 * that starts with the current time and shortens each detail field to at most 20 characters.
 */
package f0;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.dalsalor.yiyuan.utils.StringUtils;

public final class LogRecord {
    /**
     * 来源
     */
    public String source;

    /**
     * 类别
     */
    public String category;

    /**
     * 操作
     */
    public String action;

    /**
     * 组建
     */
    public String component;

    /**
     * 详情1
     */
    public String detail1;

    /**
     * 详情2
     */
    public String detail2;

    /**
     * 详情3
     */
    public String detail3;

    public LogRecord(String source, String category, String action, String component, String detail1, String detail2, String detail3) {
        this.source = source;
        this.category = category;
        this.action = action;
        this.component = component;
        this.detail1 = detail1;
        this.detail2 = detail2;
        this.detail3 = detail3;
    }

    /**
     * 详情字段最多保留前20个字符
     */
    @Override
    public final String toString() {
        // The pattern gives 17 digits running from year to millisecond, read from the clock at
        // each call, so two toString calls on the same record can give different prefixes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String format = simpleDateFormat.format(Calendar.getInstance().getTime());
        // String concatenation turns a null field into the text "null" instead of throwing.
        StringBuffer stringBuffer = new StringBuffer(format).append("," + this.source).append("," + this.category).append("," + this.action).append("," + this.component);
        // A detail of 20 or more characters keeps only its first 20, and a shorter one passes
        // through unchanged, so a 25-character detail prints 20 characters and a 12-character one
        // prints all 12.
        stringBuffer = stringBuffer.append("," + (!StringUtils.isEmpty(this.detail1) && this.detail1.length() >= 20 ? this.detail1.substring(0, 20) : this.detail1));
        stringBuffer = stringBuffer.append("," + (!StringUtils.isEmpty(this.detail2) && this.detail2.length() >= 20 ? this.detail2.substring(0, 20) : this.detail2));
        stringBuffer = stringBuffer.append("," + (!StringUtils.isEmpty(this.detail3) && this.detail3.length() >= 20 ? this.detail3.substring(0, 20) : this.detail3));
        return stringBuffer.toString();
    }
}
