/*
 * Holds one chat message, or one comment on a message, read from JSON by Gson, with each field
 * bound to a key through @SerializedName. Comments arrive as a JSON array encoded in the
 * MsgComments string. getChatMessageCommentResonse parses that string into more instances of this
 * same class, so a comment can carry nested comments of its own. getInsdate does not return the
 * stored text but a formatted timestamp built from its digits.
 */
package sa.velverio.api.response;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChatMessageResonse implements Serializable {
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("RoomID")
    @Expose
    private int roomid;
    @SerializedName("Room_Name")
    @Expose
    private String roomName;
    @SerializedName("AppUserID")
    @Expose
    private int appuserid;
    @SerializedName("UserName")
    @Expose
    private String username;
    @SerializedName("MsgID")
    @Expose
    private int msgid;
    @SerializedName("TagID")
    @Expose
    private int tagid;
    /**
     * The only constructor takes arguments, so unless an instance creator is registered, Gson
     * builds instances without running any constructor or field initializer. This empty-string
     * default therefore applies only to objects made with the constructor below, and a parsed
     * message without SchoolName holds null here.
     */
    @SerializedName("SchoolName")
    @Expose
    private String schoolname="";
    @SerializedName("InsDate")
    @Expose
    private String insdate;
    @SerializedName("ReportCount")
    @Expose
    private int reportcount;

    @SerializedName("IsLiked")
    @Expose
    private boolean IsLiked;
    @SerializedName("LikeCount")
    @Expose
    private int LikeCount;

    @SerializedName("MsgComments")
    @Expose
    private String MsgComments;

    public boolean isLiked() {
        return IsLiked;
    }

    public void setLiked(boolean liked) {
        IsLiked = liked;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int likeCount) {
        LikeCount = likeCount;
    }

    public String getMsgComments() {
        return MsgComments;
    }

    public void setMsgComments(String msgComments) {
        MsgComments = msgComments;
    }

    /**
     * Parses MsgComments afresh on each call. Null or empty text gives an empty list, and
     * malformed JSON makes Gson throw JsonSyntaxException. Each element is another
     * ChatMessageResonse whose own MsgComments can be parsed the same way.
     */
    public List<ChatMessageResonse> getChatMessageCommentResonse(){
        if(MsgComments == null || MsgComments.isEmpty())
            return  new ArrayList<>();
        Gson gson = new Gson();
        List<ChatMessageResonse> list = gson.fromJson(MsgComments, new TypeToken<List<ChatMessageResonse>>() {
        }.getType());
        return  list;
    }

    public int getReportcount() {
        return reportcount;
    }

    public void setReportcount(int reportcount) {
        this.reportcount = reportcount;
    }

    /**
     * Keeps only the digits of insdate and reads them as epoch milliseconds, so
     * /Date(1700000000000)/ becomes 1700000000000 before it is formatted in the default time zone.
     * A null insdate throws NullPointerException, and text with no digits throws
     * NumberFormatException. setInsdate stores raw text, so the value read back differs from the
     * value set.
     */
    public String getInsdate() {
        String digits =insdate.replaceAll("\\D+","");
        long timestamp = Long.parseLong(digits);
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd  hh:mm aaa");
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timestamp);
        return format.format(date.getTime());
    }

    public void setInsdate(String insdate) {
        this.insdate = insdate;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public int getTagid() {
        return tagid;
    }

    public void setTagid(int tagid) {
        this.tagid = tagid;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getAppuserid() {
        return appuserid;
    }

    public void setAppuserid(int appuserid) {
        this.appuserid = appuserid;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @SerializedName("TagName")
    @Expose
    private String tagname;

    public int getMsgid() {
        return msgid;
    }

    public void setMsgid(int msgid) {
        this.msgid = msgid;
    }
    /**
     * Sets only the room, tag and message ids; every other field keeps its initializer or Java
     * default, such as an empty school name and zero counts.
     */
    public ChatMessageResonse(int roomid, int tagid, int msgid ) {
        this.roomid = roomid;
        this.tagid = tagid;
        this.msgid = msgid;

    }
}
