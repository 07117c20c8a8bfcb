/*
 * Retrofit declarations for rooms and messages, students, homework, points, attendance, schools,
 * news and app metadata. Each method returns void and reports asynchronously through its trailing
 * Callback. Most of them send a token query value, and the rest take fixed ids or nothing at all.
 * The no-cache header appears only on the calls named for adding, reporting, marking or entering.
 * A JsonElement reply is a raw Gson tree the caller has to walk, while every other reply is bound
 * to the named class or a list of it.
 */
package sa.velverio.api.service;

import com.google.gson.JsonElement;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.AddUserResponse;
import sa.velverio.api.response.ChatMessageResonse;
import sa.velverio.api.response.CheckAppUpdateResponse;
import sa.velverio.api.response.HamlatyObject;
import sa.velverio.api.response.HamlatyResponse;
import sa.velverio.api.response.HomeWorkResponse;
import sa.velverio.api.response.LoginTypeResponse;
import sa.velverio.api.response.MainDataRespnse;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.api.response.PercentResponse;
import sa.velverio.api.response.PointResonResponse;
import sa.velverio.api.response.ReportList;
import sa.velverio.api.response.RoomResponse;
import sa.velverio.api.response.StudentSubjectsResponse;
import sa.velverio.api.response.StudyPlanResponse;
import sa.velverio.api.response.TopTenResponse;

public interface GetMdrastyApi {

    /**
     * Only the token selects the rooms, and the reply stays as raw JSON.
     */
    @GET("/api.asmx/getRoomsByToken")
    public void getRoomsByToken(@Query("token") String token,Callback<JsonElement> returnBody);

    /**
     * Takes no token; the SchoolID alone selects the TopTenResponse list.
     */
    @GET("/api.asmx/getTopStudent")
    public void getTopStudent(@Query("SchoolID") int SchoolID,Callback<List<TopTenResponse>> returnBody);

    /**
     * RoomID and TagID together pick the messages, returned as raw JSON.
     */
    @GET("/api.asmx/getRoomsMsgByTag")
    public void getRoomsMsgByTag(@Query("token") String token,@Query("RoomID") int RoomID,@Query("TagID") int TagID,
                                 Callback<JsonElement> returnBody);

    /**
     * Adds MsgID to the room and tag pair, and all three ints are always sent because primitives
     * cannot be omitted.
     */
    @GET("/api.asmx/getRoomsMsgByID")
    public void getRoomMsgById(@Query("token") String token,@Query("RoomID") int RoomID,@Query("TagID") int TagID,
                               @Query("MsgID") int MsgID,
                                 Callback<JsonElement> returnBody);

    /**
     * Takes no parameters, so every caller gets back the same ReportList list.
     */
    @GET("/api.asmx/getMsgReports")
    public void getMsgReports(Callback<List<ReportList>> returnBody);

    /**
     * A single call keyed only by token and MsgID; the request carries no flag saying which of the
     * two actions is wanted.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/MsgLinkeUnlike")
    public void MsgLinkeUnlike(@Query("token") String token,@Query("MsgID") int MsgID,Callback<AddUserResponse> returnBody);

    /**
     * Notes travels URL-encoded in the query string, and the reply is read as a ChatMessageResonse
     * list rather than a status object.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/ReportMsg")
    public void ReportMsg(@Query("token") String token,@Query("ReportID") int ReportID,
                                @Query("MsgID") int MsgID,@Query("Notes") String Notes,
                                Callback<List<ChatMessageResonse>> returnBody);

    /**
     * ParentMsgID and TagID are always sent as ints, and the Msg text goes URL-encoded in the
     * query string.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/AddMsg")
    public void AddMsg(@Query("token") String token,@Query("RoomID") int RoomID,
                          @Query("ParentMsgID") int ParentMsgID,@Query("TagID") int TagID,
                          @Query("Msg") String Msg, Callback<AddUserResponse> returnBody);

    /**
     * Identical in path, parameters and reply type to GetHamltyUsers.GetSchools.
     */
    @GET("/api.asmx/GetSchools")
    public void GetSchools(@Query("pageNo") int pageNo
            , @Query("filter") String filter,
                           Callback<List<HamlatyResponse>> returnBody);


    /**
     * Takes no parameters and binds the reply to a RoomResponse list.
     */
    @GET("/api.asmx/getGeneralRooms")
    public void getGeneralRooms(Callback<List<RoomResponse>> returnBody);

    /**
     * Unlike most calls here, the reply is a single MainDataRespnse object rather than a list.
     */
    @GET("/api.asmx/getMainData")
    public void getMainData(@Query("token") String token,Callback<MainDataRespnse> returnBody);

    //get city percent
    @GET("/api.asmx/getCityPercent")
    public void getCityPercent(Callback<List<PercentResponse>> returnBody);

    /**
     * Needs neither a token nor an id.
     */
    @GET("/api.asmx/getLoginType")
    public void getLoginType(Callback<List<LoginTypeResponse>> returnBody);

    /**
     * The token plus StudentID select the list, bound to StudentSubjectsResponse entries.
     */
    @GET("/api.asmx/getStudentSubjects")
    public void getStudentSubjects(@Query("token") String token,
                                   @Query("StudentID") int StudentID,
                                Callback<List<StudentSubjectsResponse>> returnBody);

    /**
     * The StudentID and SubjectID pair select the data, and the reply is left as raw JSON.
     */
    @GET("/api.asmx/getStudentData")
    public void getStudentData(@Query("token") String token,
                                     @Query("StudentID") int StudentID,
                               @Query("SubjectID") int SubjectID,Callback<JsonElement> returnBody);

    /**
     * Uses the same StudentID and SubjectID pair as getStudentData, but binds the reply to
     * HomeWorkResponse entries.
     */
    @GET("/api.asmx/getHomeWorkByStudentAndSubject")
    public void getHomeWorkByStudentAndSubject(@Query("token") String token,
                               @Query("StudentID") int StudentID,
                                               @Query("SubjectID") int SubjectID,
                                               Callback<List<HomeWorkResponse>> returnBody);

    /**
     * Selects homework by ClassHID alone and returns the same HomeWorkResponse type as the
     * per-student call.
     */
    @GET("/api.asmx/getHomeWorkByClassHID")
    public void getHomeWorkByClassHID(@Query("token") String token,
                                                   @Query("ClassHID") int ClassHID,
                                                   Callback<List<HomeWorkResponse>> returnBody);

    /**
     * Sends the query key UserID in this casing and needs no token.
     */
    @GET("/api.asmx/GetSchoolByID")
    public void GetSchoolByID(@Query("UserID") int UserID, Callback<List<HamlatyObject>> returnBody);

    /**
     * The reply is a list of MenuResponse, the same type the menu calls use.
     */
    @GET("/api.asmx/GetNews")
    public void GetNews(@Query("token") String token,Callback<List<MenuResponse>> returnBody);

    /**
     * The token alone selects the plan, and the reply binds to StudyPlanResponse entries.
     */
    @GET("/api.asmx/getStudyPlan")
    public void getStudyPlan(@Query("token") String token,Callback<List<StudyPlanResponse>> returnBody);

    /**
     * ID, PointCount and PointReson are all sent as decimal ints alongside the token.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/StudentPoints")
    public void StudentPoints(@Query("token") String token,
                              @Query("ID") int ID,@Query("PointCount") int PointCount,
                              @Query("PointReson") int PointReson, Callback<AddUserResponse> returnBody);

    /**
     * The boolean IsAttend is written into the query as the text true or false.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/StudentAttendance")
    public void StudentAttendance(@Query("token") String token,
                              @Query("ID") int ID,@Query("IsAttend") boolean IsAttend,
                                  Callback<AddUserResponse> returnBody);

    /**
     * The whole batch travels as the one Data string, so its layout is set by the caller and the
     * server, not by Retrofit.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/StudentAttendanceArray")
    public void StudentAttendanceArray(@Query("token") String token,
                                       @Query("Data") String Data,
                                       Callback<AddUserResponse> returnBody);

    /**
     * Takes no parameters and reads the reply as a CheckAppUpdateResponse list.
     */
    @GET("/api.asmx/CheckAppUpdate")
    public void CheckAppUpdate(Callback<List<CheckAppUpdateResponse>> returnBody);

    /**
     * The Java method name is spelled getPointReason, while the path and the reply type keep
     * Reson.
     */
    @GET("/api.asmx/getPointReson")
    public void getPointReason(@Query("token") String token,
                                       Callback<List<PointResonResponse>> returnBody);

    /**
     * Text, FileName and ImageName all go URL-encoded in the query, so long text lengthens the
     * request line.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/AddHomeWork")
    public void AddHomeWork(@Query("token") String token,
                                   @Query("ClassHID") int ClassHID,
                            @Query("Text") String Text,
                            @Query("FileName") String FileName,
                            @Query("ImageName") String ImageName,
                                   Callback<AddUserResponse> returnBody);
    /**
     * RoleID, ClassRoomID, ClassesID and SubjectID are always sent, and the reply is raw JSON.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/EnterClass")
    public void EnterClass(@Query("token") String token,
                            @Query("RoleID") int RoleID,
                                   @Query("ClassRoomID") int ClassRoomID,
                                   @Query("ClassesID") int ClassesID,
                            @Query("SubjectID") int SubjectID,
                                       Callback<JsonElement> returnBody);
}
