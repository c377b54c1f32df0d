/*
 * Wraps the app's server operations as static methods that do their network I/O on the calling
 * thread, so callers must run them off Android's main thread. Each method builds a URL from
 * ADDRESS, sends parameters through HttpRequest and copies the JSON reply into an entity. Most
 * results follow one rule: status 1 means the reply parsed, -1 means HttpRequest returned "-1", -2
 * means the JSON was malformed or lacked a key, and some calls use -5 for an empty reply. Clue
 * submission chains the upload helpers before it posts the clue. Downloads share one folder on
 * external storage that also serves as a cache.
 */
package com.prisatro.smarty.httpservice;

import android.app.DownloadManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.prisatro.smarty.entity.AddOrderResponse;
import com.prisatro.smarty.entity.ClueDetailsResponse;
import com.prisatro.smarty.entity.ClueInfoResponse;
import com.prisatro.smarty.entity.ForgetRegister;
import com.prisatro.smarty.entity.GetVerifyCodeResponse;
import com.prisatro.smarty.entity.InformerUserInfo;
import com.prisatro.smarty.entity.InformerUserListResponse;
import com.prisatro.smarty.entity.OrderDetailsResponse;
import com.prisatro.smarty.entity.OrderInfo;
import com.prisatro.smarty.entity.OrderListResponse;
import com.prisatro.smarty.entity.PackageInfo;
import com.prisatro.smarty.entity.PackageListResponse;
import com.prisatro.smarty.entity.PointHistory;
import com.prisatro.smarty.entity.PointHistoryResponse;
import com.prisatro.smarty.entity.RegisterUser;
import com.prisatro.smarty.entity.RegisterUserResponse;
import com.prisatro.smarty.entity.ResetPasswordResponse;
import com.prisatro.smarty.entity.ReviewInfo;
import com.prisatro.smarty.entity.ShowImageDownload;
import com.prisatro.smarty.entity.StorageAccessResponse;
import com.prisatro.smarty.entity.SubmitClueResponse;
import com.prisatro.smarty.entity.SubmitInfo;
import com.prisatro.smarty.entity.TaskDetailsResponse;
import com.prisatro.smarty.entity.TaskIntro;
import com.prisatro.smarty.entity.UserDetailsResponse;
import com.prisatro.smarty.entity.UserInfo;
import com.prisatro.smarty.entity.UserListResponse;
import com.prisatro.smarty.entity.UserLogin;
import com.prisatro.smarty.entity.UserLoginResponse;
import com.prisatro.smarty.entity.UserPersonalInfoResponse;
import com.prisatro.smarty.utils.HttpRequest;
import com.prisatro.smarty.utils.PictureUtil;
import com.prisatro.smarty.utils.StaticValue;
import com.prisatro.smarty.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http请求服务类
 */
public class HttpService {
    /**
     * Base of every endpoint and download URL. Each method appends a relative path such as
     * "register/user", and the trailing slash separates the version segment from that path. The
     * field is not final, so anything that reassigns it changes every later request and every
     * image URL stored in TaskIntro.
     */
    private static String ADDRESS = StaticValue.INTERFACE_ADDRESS + "/v1/";

    //用户注册
    public static RegisterUserResponse userRegister(RegisterUser user){
        // Registers a user from the fields of RegisterUser. Status 1 means only that the reply
        // parsed; whether the server accepted the registration is carried by success and
        // errorCode, and the server's errorMessage becomes the message. A missing key makes
        // JSONObject.get throw JSONException, which gives status -2.
        RegisterUserResponse response = new RegisterUserResponse() ;
        String urlStr = ADDRESS + "register/user" ;
        Map<String,String> params = new HashMap<String, String>() ;
        params.put("phoneNumber",user.getPhoneNumber());
        params.put("verifyCode",user.getVerifyCode());
        params.put("password",user.getPassword());
        params.put("realName",user.getRealName());
        params.put("idNumber",user.getIdNumber());
        params.put("appId",user.getAppId());
        params.put("unixTimestamp",user.getUnixTimestamp());
        params.put("hash",user.getHash());
        String resStr = HttpRequest.sendPost(urlStr, params) ;
        if(resStr.equals("-1")){
            response.setStatus(-1);
            response.setMessage("网络异常，请稍后重试！");
        }else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                // The casts unbox the parsed values, so success must be a JSON boolean and userId
                // and errorCode numbers that the parser holds as Integer. Any other type throws
                // ClassCastException, which is not a JSONException and so propagates to the
                // caller.
                boolean r_success = (boolean)jsonObject.get("success") ;
                int r_userId = (int)jsonObject.get("userId") ;
                int r_errorCode = (int)jsonObject.get("errorCode") ;
                String r_errorMessage = jsonObject.get("errorMessage").toString() ;
                response.setSuccess(r_success);
                response.setUserid(r_userId);
                response.setErrorCode(r_errorCode);
                response.setStatus(1);
                response.setMessage(r_errorMessage);
            } catch (JSONException e) {
                e.printStackTrace();
                response.setStatus(-2);
                response.setMessage("返回的数据格式问题！");
            }
        }
        return response ;
    }
    //获取验证码
    public static void getVerifycode(String phone,String appId,long time,String hash){
        // Requests a verification code and discards the reply. The caller therefore sees neither a
        // network failure nor a refusal; getVerifycode2 posts the same parameters and reports
        // both.
        String urlStr = ADDRESS + "register/verifycode" ;
        Map<String,String> params = new HashMap<String, String>() ;
        params.put("phoneNumber",phone);
        params.put("appId",appId);
        // The timestamp goes out as its decimal text, e.g. 1500000000 becomes "1500000000". The
        // hash is passed through unchanged.
        params.put("unixTimestamp",time+"");
        params.put("hash",hash);

        HttpRequest.sendPost(urlStr, params) ;

    }
    /**
     * Same request as getVerifycode, but the reply is turned into a GetVerifyCodeResponse whose
     * success flag is false on every failure path, so callers can test that flag alone.
     */
    public static GetVerifyCodeResponse getVerifycode2(String phone, String appId, long time, String hash){
        String urlStr = ADDRESS + "register/verifycode" ;
        GetVerifyCodeResponse response = new GetVerifyCodeResponse() ;
        Map<String,String> params = new HashMap<String, String>() ;
        params.put("phoneNumber",phone);
        params.put("appId",appId);
        params.put("unixTimestamp",time+"");
        params.put("hash",hash);

        // Three outcomes are told apart before any parsing. "-1" is a network failure (status -1).
        // An empty reply is reported as the daily request limit being reached (status -5).
        // Anything else is parsed as JSON.
        String res = HttpRequest.sendPost(urlStr, params) ;
        if(res.equals("-1")){
            response.setSuccess(false);
            response.setStatus(-1);
            response.setMessage("网络异常，请稍后重试！");
        }else if(res.equals("")){
            response.setSuccess(false);
            response.setStatus(-5);
            response.setMessage("今日获取验证码次数已达上限！");
        }else {
            try {
                JSONObject jsonObject = new JSONObject(res);
                boolean r_success = (boolean) jsonObject.get("success");
                int r_errorCode = (int) jsonObject.get("errorCode");
                String r_errorMessage = jsonObject.get("errorMessage").toString();
                response.setSuccess(r_success);
                response.setErrorCode(r_errorCode);
                response.setStatus(1);
                // Unlike the other calls, the server's text is stored with setErrorMessage.
                // message is left unset on the parsed path and is filled only by the failure
                // branches.
                response.setErrorMessage(r_errorMessage);
            } catch (JSONException e) {
                e.printStackTrace();
                response.setSuccess(false);
                response.setStatus(-2);
                response.setMessage("返回的数据格式问题！");
            }
        }
        return response ;
    }

    //获取注册验证码
    public static void getRegisterVerifycode(String phone,String appId,long time,String hash){
        // Same parameters and endpoint as getVerifycode, and the reply is likewise discarded.
        String urlStr = ADDRESS + "register/verifycode" ;
        Map<String,String> params = new HashMap<String, String>() ;
        params.put("phoneNumber",phone);
        params.put("appId",appId);
        params.put("unixTimestamp",time+"");
        params.put("hash",hash);

        HttpRequest.sendPost(urlStr, params) ;

    }
    //忘记密码后重置密码
    public static boolean getRegisterForget(ForgetRegister forgetRegister){
        // Resets a forgotten password with a verification code and returns only the server's
        // success flag. A network failure and an unparsable reply both collapse to false, so the
        // caller cannot tell them from a refusal.
        String urlStr = ADDRESS + "register/forget" ;
        Map<String,String> params = new HashMap<String, String>() ;
        params.put("phoneNumber",forgetRegister.getPhoneNumber());
        params.put("verifyCode",forgetRegister.getVerifyCode());
        params.put("newPassword",forgetRegister.getNewPassword());
        params.put("appId",forgetRegister.getAppId());
        params.put("unixTimestamp",forgetRegister.getUnixTimestamp()+"");
        params.put("hash",forgetRegister.getHash());
        String resStr = HttpRequest.sendPost(urlStr, params) ;
        if(resStr.equals("-1")){
            return false ;
        }else {
            try {
                // getBoolean throws JSONException when the key is missing or is not a boolean, and
                // that case also ends in false.
                return new JSONObject(resStr).getBoolean("success") ;
            } catch (JSONException e) {
                e.printStackTrace();
                return false ;
            }
        }
    }
    //手机号修改密码
    public static ResetPasswordResponse updatePwdByPhoneNumber(String phoneNumber, String oldPwd, String newPwd, String token){
        // Changes the password of a logged-in user. Unlike the register calls, it sends no appId,
        // timestamp or hash and authenticates with the token handed to sendPostToken.
        ResetPasswordResponse response = new ResetPasswordResponse()  ;
        String urlStr = ADDRESS + "register/reset" ;
        Map<String,String> params = new HashMap<String, String>() ;
        params.put("phoneNumber",phoneNumber);
        params.put("oldPassword",oldPwd);
        params.put("newPassword",newPwd);
        String resStr = HttpRequest.sendPostToken(urlStr, params,token) ;
        if(resStr.equals("-1")){
            response.setStatus(-1);
            response.setMessage("网络异常，请稍后重试！");
        }else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                boolean r_success = (boolean)jsonObject.get("success") ;
                int r_errorCode = (int) jsonObject.get("errorCode") ;
                String r_errorMessage = jsonObject.get("errorMessage").toString() ;
                response.setSuccess(r_success);
                response.setErrorCode(r_errorCode);
                response.setStatus(1);
                response.setMessage(r_errorMessage);

            } catch (JSONException e) {
                e.printStackTrace();
                response.setStatus(-2);
                response.setMessage("返回的数据格式问题！");
            }
        }
        return response;
    }
    //用户登录
    public static UserLoginResponse userLogin(UserLogin userLogin){
        // Logs a user in. Status is set to the server's errorCode rather than to 1, so callers
        // compare it with the server's own success code. -1 and -2 still mark network and format
        // failures.
        UserLoginResponse response = new UserLoginResponse() ;
        String urlStr = ADDRESS + "login/user" ;
        Map<String,String> params = new HashMap<String, String>() ;
        params.put("phoneNumber",userLogin.getPhoneNumber());
        params.put("password",userLogin.getPassword());
        params.put("appId",userLogin.getAppId());
        params.put("unixTimestamp",userLogin.getUnixTimestamp()+"");
        params.put("hash",userLogin.getHash());
        String resStr = HttpRequest.sendPost(urlStr, params) ;
        if(resStr.equals("-1")){
            response.setStatus(-1);
            response.setMessage("网络异常，请稍后重试！");
        }else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                // Every key read here must be present, down to showManagement. One missing key
                // fails the whole login with status -2, even when a token was delivered.
                String r_token = jsonObject.get("token").toString() ;
                String r_tokenExpireTime = jsonObject.get("tokenExpireTime").toString() ;
                int r_userId = (int)jsonObject.get("userId") ;
                String r_realName = jsonObject.get("realName").toString() ;
                String r_phoneNumber = jsonObject.get("phoneNumber").toString() ;

                boolean r_verified = (boolean)jsonObject.get("isVerified") ;
                String r_point = jsonObject.get("point").toString() ;
                String r_role = jsonObject.get("role").toString() ;
                int r_errorCode = (int)jsonObject.get("errorCode") ;
                String r_errorMessage = jsonObject.get("errorMessage").toString() ;
                boolean r_showManagement = (boolean)jsonObject.get("showManagement") ;
                response.setToken(r_token);
                response.setTokenExpireTime(r_tokenExpireTime);
                // userId is stored as text, so 42 becomes "42"; point and role are also kept as
                // strings through toString.
                response.setUserId(r_userId+"");
                response.setRealName(r_realName);
                response.setPhoneNumber(r_phoneNumber);
                response.setVerified(r_verified);
                response.setPoint(r_point);
                response.setRole(r_role);
                response.setErrorCode(r_errorCode);
                response.setErrorMessage(r_errorMessage);
                response.setShowManagement(r_showManagement);
                response.setStatus(r_errorCode);
                response.setMessage(r_errorMessage);
            } catch (JSONException e) {
                e.printStackTrace();
                response.setStatus(-2);
                response.setMessage("返回的数据格式问题！");
            }
        }
        return response ;
    }
    public static String getRenewToken(String token){
        // Exchanges the current token for a new one by posting an empty form with the old token.
        // The literal "error" is returned for both network and format failures, so callers compare
        // with it before storing the result as a token.
        String urlStr = ADDRESS + "login/renew" ;
        String resToken;
        Map<String,String> params = new HashMap<String, String>() ;
        String resStr = HttpRequest.sendPostToken(urlStr, params, token) ;
        if(resStr.equals("-1")){
            resToken = "error" ;
        }else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                resToken = jsonObject.get("token").toString() ;
            } catch (JSONException e) {
                e.printStackTrace();
                resToken = "error" ;
            }
        }
        return resToken  ;
    }

    //根据任务id 返回任务详细信息
    public static TaskDetailsResponse getTaskDetail(int taskid, String token) {
        // Fetches one task, with the id in the path; task 7 requests ADDRESS + "task/7". There is
        // no branch for an empty reply here, so an empty body fails JSON parsing and yields status
        // -2.
        TaskDetailsResponse taskDetailsResponse = new TaskDetailsResponse() ;
        String urlStr = ADDRESS + "task/"+taskid ;
        String param = "";
        String resStr = HttpRequest.sendGet(urlStr, param,token) ;
        if(resStr.equals("-1")){
            taskDetailsResponse.setStatus(-1);
            taskDetailsResponse.setMessage("网络异常，请稍后重试！");
        }else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                String r_content = jsonObject.get("content").toString() ;
                // Resource ids are kept as text. A JSON null reaches this point as the string
                // "null" from toString, not as a Java null.
                String r_videoResourceId = jsonObject.get("videoResourceId").toString() ;
                int r_taskId =(int) jsonObject.get("taskId") ;
                String r_title = jsonObject.get("title").toString() ;
                String r_imageResourceId = jsonObject.get("imageResourceId").toString() ;
                String r_type = jsonObject.get("type").toString() ;
                String r_time = jsonObject.get("time").toString() ;
                String r_location = jsonObject.get("location").toString() ;

                String r_award = jsonObject.get("award").toString() ;
                String r_importance = jsonObject.get("importance").toString() ;
                boolean r_isEnabled =(boolean) jsonObject.get("isEnabled") ;

                taskDetailsResponse.setContent(r_content);
                taskDetailsResponse.setStatus(1);

                taskDetailsResponse.setVideoResourceId(r_videoResourceId);
                taskDetailsResponse.setTaskId(r_taskId);
                taskDetailsResponse.setTitle(r_title);
                taskDetailsResponse.setImageResourceId(r_imageResourceId);
                taskDetailsResponse.setType(r_type);
                taskDetailsResponse.setTime(r_time);
                taskDetailsResponse.setLocation(r_location);
                taskDetailsResponse.setAward(r_award);
                taskDetailsResponse.setImportance(r_importance);
                taskDetailsResponse.setEnabled(r_isEnabled);
                taskDetailsResponse.setMessage("成功！");
            } catch (JSONException e) {
                e.printStackTrace();
                taskDetailsResponse.setStatus(-2);
                taskDetailsResponse.setMessage("返回的数据格式问题！");
            }
        }
        return taskDetailsResponse ;
    }
    //获取任务列表，并下载每个任务的图片生成缩略图
    public static List<TaskIntro> getTaskList(String token){
        // Returns a list even on failure. A network error, an empty reply or a format error each
        // adds a TaskIntro with status -1 or -2, so check an entry's status before treating it as
        // a task. An empty tasks array yields an empty list.
        List<TaskIntro> taskList = new ArrayList<TaskIntro>() ;
        String urlStr = ADDRESS + "task" ;
        String param = "";
        String resStr = HttpRequest.sendGet(urlStr, param,token) ;
        if(resStr.equals("-1")){
            TaskIntro taskIntro = new TaskIntro() ;
            taskIntro.setStatus(-1);
            taskIntro.setMessage("网络异常，请稍后重试！");
            taskList.add(taskIntro);
        }else if(resStr.equals("")){
            TaskIntro taskIntro = new TaskIntro() ;
            taskIntro.setStatus(-1);
            taskIntro.setMessage("暂无相关数据！");
            taskList.add(taskIntro);
        }
        else{
            TaskIntro taskIntro ;
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                // tasks must be a JSON array. If the key is missing, get throws JSONException; if
                // it holds another type, the cast throws ClassCastException.
                JSONArray jsonArray = (JSONArray) jsonObject.get("tasks");
                if(jsonArray.length()>0) {
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObjectTmp = jsonArray.getJSONObject(i);
                        int r_taskId = (int) jsonObjectTmp.get("taskId");

                        String r_title = jsonObjectTmp.get("title").toString();
                        String r_imageResourceId = jsonObjectTmp.get("imageResourceId").toString();
                        // The download URL is stored as built, even for an empty id, in which case
                        // it ends with "resource/download/".
                        String r_imagePath = ADDRESS + "resource/download/" +r_imageResourceId;
                        Bitmap bm = null;
                        // For each task with an image, the file is downloaded into the local
                        // folder (or reused from it when already there) and scaled by
                        // Utils.getImageThumbnail with 300 and 150. This runs inside the loop, so
                        // the call takes longer with each task that has an image.
                        if(!r_imageResourceId.equals("")){
                           String downloadFilePath =  downLoadImg2(r_imageResourceId) ;
                            bm = Utils.getImageThumbnail(downloadFilePath,300,150);
                        }
                        String r_type = jsonObjectTmp.get("type").toString();
                        String r_time = jsonObjectTmp.get("time").toString();
                        String r_location = jsonObjectTmp.get("location").toString();

                        String r_award = jsonObjectTmp.get("award").toString();
                        String r_importance = jsonObjectTmp.get("importance").toString();
                        // isBanner and isEnabled must be JSON booleans for these casts, and every
                        // task in the array must carry both keys.
                        boolean r_isBanner = (boolean) jsonObjectTmp.get("isBanner");
                        boolean r_isEnabled = (boolean) jsonObjectTmp.get("isEnabled");

                        taskIntro = new TaskIntro();
                        taskIntro.setTaskId(r_taskId);
                        taskIntro.setTitle(r_title);
                        taskIntro.setImageResourceId(r_imageResourceId);

                        taskIntro.setImgBitmap(bm);
                        taskIntro.setImgUrl(r_imagePath);
                        taskIntro.setType(r_type);
                        // A time that Utils.formatDateUTC0To8_2 cannot parse becomes an empty
                        // string instead of failing the task.
                        try {
                            taskIntro.setTime(Utils.formatDateUTC0To8_2(r_time));
                        } catch (ParseException e) {
                            taskIntro.setTime("");
                        }
                        taskIntro.setLocation(r_location);

                        // A JSON null award arrives as the text "null" through toString, so it is
                        // compared as a string and replaced with an empty award.
                        if(r_award!=null && !r_award.equals("null"))
                            taskIntro.setAward(r_award);
                        else
                            taskIntro.setAward("");

                        taskIntro.setImportance(r_importance);
                        taskIntro.setBanner(r_isBanner);
                        taskIntro.setEnabled(r_isEnabled);

                        taskIntro.setStatus(1);
                        taskIntro.setMessage("成功！");
                        taskList.add(taskIntro) ;
                    }
                }
            } catch (JSONException e) {
                // If parsing stops part way, the tasks already added stay in the list and the
                // error entry is appended after them, so the error need not be the first element.
                e.printStackTrace();
                taskIntro = new TaskIntro() ;
                taskIntro.setStatus(-2);
                taskIntro.setMessage("返回的数据格式问题！");
                taskList.add(taskIntro);
            }
        }
        return taskList ;
    }

    //获取上传地址，返回资源id， 上传的文件类型：image，voice，video
    public static StorageAccessResponse getUploadFileAddress(String fileType,String token){
        // Asks for an upload target for one file type, sent as the query "fileType=image",
        // "fileType=video" or "fileType=voice". On status 1 the result carries the uploadUri to
        // PUT to, the resourceId that will identify the file, and its expireTime.
        StorageAccessResponse storageAccessResponse = new StorageAccessResponse() ;
        String urlStr = ADDRESS + "resource/storageaccess" ;
        String param = "fileType="+fileType;
        String resStr = HttpRequest.sendGet(urlStr, param,token) ;
        if(resStr.equals("-1")){
            storageAccessResponse.setStatus(-1);
            storageAccessResponse.setMessage("网络异常，请稍后重试！");
        }else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                String r_uploadUri = jsonObject.get("uploadUri").toString() ;
                String r_resourceId = jsonObject.get("resourceId").toString() ;
                String r_expireTime = jsonObject.get("expireTime").toString() ;
                storageAccessResponse.setUploadUri(r_uploadUri);
                storageAccessResponse.setResourceId(r_resourceId);
                storageAccessResponse.setExpireTime(r_expireTime);
                storageAccessResponse.setStatus(1);
                storageAccessResponse.setMessage("获取地址成功！");
            } catch (JSONException e) {
                e.printStackTrace();
                storageAccessResponse.setStatus(-2);
                storageAccessResponse.setMessage("返回的数据格式问题！");
            }
        }
        return storageAccessResponse ;
    }

    //上传image vioce vedio 文件。
    public static boolean uploadFile(String filepath,String urlAddr,String type,String token){
        // Image uploads are first recompressed into this folder; the folder is not created here,
        // so a missing folder makes the FileOutputStream fail and false is returned, as it is for
        // any failed upload.
        String path = Environment.getExternalStorageDirectory()+ "/pingangongjiao_recorder";
        // Only images are recompressed before upload. Every other type is sent from its original
        // path, and the result depends only on sendPutFile2.
        if(type.equals("image")){
            try {
                File f = new File(filepath);
                // When the image file does not exist, nothing is uploaded and control falls
                // through to the final return, so the method answers true.
                if (f.exists()) {
                    // The bitmap from PictureUtil.getSmallBitmap is written as JPEG at quality 50
                    // to a copy named with a "small_" prefix, so IMG_1.jpg becomes
                    // small_IMG_1.jpg, and that copy is what gets uploaded.
                    Bitmap bm  = PictureUtil.getSmallBitmap(filepath);
                    File fileTmp = new File(path,"small_" + f.getName());
                    FileOutputStream fos = new FileOutputStream( fileTmp);
                    bm.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                    fos.close();
                    Log.i("文件上传：","image->" + filepath);
                    // Success means only that sendPutFile2 did not return "-1"; the reply body is
                    // not inspected.
                    return !HttpRequest.sendPutFile2(urlAddr, fileTmp.getAbsolutePath()).equals("-1") ;
                }
            } catch (Exception e) {
                // Any exception on the image path yields false, including a null bitmap or a
                // failure while writing the copy.
                return false ;
            }
        }else{
            Log.i("文件上传：",type+"->" + filepath);
            return !HttpRequest.sendPutFile2(urlAddr, filepath).equals("-1");
        }
        return true ;
    }
    //按类型（video、voice、image）上传文件，返回资源id
    public static StorageAccessResponse uploadVedioFile(String filepath, String type ,String token){
        // Uploads a file in a single request to resource/upload, with the type in the query string
        // (e.g. fileType=video). This replaces the two steps of getUploadFileAddress followed by
        // uploadFile. The reply's uploadTime is stored through setExpireTime, so on this path that
        // field holds the upload time.
        StorageAccessResponse storageAccessResponse = new StorageAccessResponse() ;
        String urlAddr = ADDRESS + "resource/upload?fileType=" + type ;
        String resStr = HttpRequest.sendPostFile3(urlAddr, filepath,token);
        if(resStr.equals("-1")){
            storageAccessResponse.setStatus(-1);
            storageAccessResponse.setMessage("网络异常，请稍后重试！");
        }else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                String r_resourceId = jsonObject.get("resourceId").toString() ;
                String r_uploadTime = jsonObject.get("uploadTime").toString() ;
                storageAccessResponse.setResourceId(r_resourceId);
                storageAccessResponse.setExpireTime(r_uploadTime);
                storageAccessResponse.setStatus(1);
                storageAccessResponse.setMessage("获取地址成功！");
            } catch (JSONException e) {
                e.printStackTrace();
                storageAccessResponse.setStatus(-2);
                storageAccessResponse.setMessage("返回的数据格式问题！");
            }
        }
        return storageAccessResponse ;
    }

    //提交线索参数（参数根据实际进行调整）
    public static SubmitClueResponse submitInfo(SubmitInfo submitInfo,String token){
        // Submits a clue whose resource list has three fixed slots: index 0 an image path, 1 a
        // video path and 2 a voice path, with an empty string for an unused slot. The list must
        // hold at least three entries because all three indexes are read.
        SubmitClueResponse submitClueResponse = new SubmitClueResponse() ;
        String urlStr = ADDRESS + "clue" ;


        List<String> resList = submitInfo.getResourcesList();
        // resArr follows the slot positions. Slots that were skipped stay null and are dropped
        // when the JSON array is built below.
        String[] resArr = new String[resList.size()] ;

        // The resource id is taken from the storage request once its file is uploaded; a failed
        // request or upload ends the submit.
        if(!resList.get(0).equals("")){
            // Each filled slot gets a fresh storage address of its own type and is then uploaded
            // to it. Slots are handled in the order image, video, voice.
            StorageAccessResponse addrUrl = getUploadFileAddress("image",token) ;
            if(addrUrl.getStatus() == 1 && uploadFile(resList.get(0), addrUrl.getUploadUri(), "image",token)){
                resArr[0] = addrUrl.getResourceId() ;
            }else{
                submitClueResponse.setStatus(-1);
                submitClueResponse.setMessage("网络故障，请稍后再试");
                return submitClueResponse ;
            }

        }
        // The video slot is uploaded unchanged, because uploadFile recompresses only the "image"
        // type.
        if(!resList.get(1).equals("")){
            StorageAccessResponse addrUrl = getUploadFileAddress("video",token) ;
            if(addrUrl.getStatus() == 1 && uploadFile(resList.get(1), addrUrl.getUploadUri(), "video",token)){
                resArr[1] = addrUrl.getResourceId() ;
            }else{
                submitClueResponse.setStatus(-1);
                submitClueResponse.setMessage("网络故障，请稍后再试");
                return submitClueResponse ;
            }
        }
        // The voice slot is handled the same way; its resource id lands in resArr[2], after any
        // image and video ids.
        if(!resList.get(2).equals("")){
            StorageAccessResponse addrUrl = getUploadFileAddress("voice",token) ;
            if(addrUrl.getStatus() == 1 && uploadFile(resList.get(2), addrUrl.getUploadUri(), "voice",token)){
                resArr[2] = addrUrl.getResourceId() ;
            }else{
                submitClueResponse.setStatus(-1);
                submitClueResponse.setMessage("网络故障，请稍后再试");
                return submitClueResponse ;
            }
        }

        Map<String,String> params = new HashMap<String, String>() ;
        params.put("description",submitInfo.getDescription());
        //资源id 拼成 JSON 数组字符串
        String resArrStr = "[" ;
        for(int i=0;i<resArr.length;i++){
            if(resArr[i]!=null){
                resArrStr = resArrStr+"\""+resArr[i]+"\"," ;
            }
        }
        if(resArrStr.endsWith(",")){
            resArrStr = resArrStr.substring(0,resArrStr.length()-1) ;
        }
        resArrStr = resArrStr+"]" ;
        // The resources value is a JSON array in text form inside an ordinary form field, not a
        // nested structure.
        params.put("resources",resArrStr);

        params.put("clueType",submitInfo.getClueType());
        params.put("taskId",submitInfo.getTaskId()+"");
        params.put("coordType",submitInfo.getCoordType());

        // Coordinates and taskId are turned into text by string concatenation, so they reach the
        // form in Java's default string form for their types.
        params.put("longitude",submitInfo.getLongitude()+"");
        params.put("latitude",submitInfo.getLatitude()+"");
        params.put("location",submitInfo.getLocation());

        // Only a reply other than "-1" is parsed. On a network failure at this step, the response
        // returns without status or message being set here, even though the files have already
        // been uploaded.
        String resStr = HttpRequest.sendPostToken(urlStr, params,token) ;
        if(!resStr.equals("-1")){
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                String r_clueId = jsonObject.get("clueId").toString() ;
                submitClueResponse.setClueId(r_clueId);
                submitClueResponse.setStatus(1);
                submitClueResponse.setMessage("提交信息成功！");
            } catch (JSONException e) {
                e.printStackTrace();
                submitClueResponse.setStatus(-2);
                submitClueResponse.setMessage("返回的数据格式问题！");
            }
        }
        return submitClueResponse ;
    }

    public static SubmitClueResponse submitInfo2(SubmitInfo submitInfo,String token){
        // Variant of submitInfo that takes any number of files of each kind from separate video,
        // audio and image lists, each of which may be null or empty. Every file goes through
        // uploadVedioFile, and ids are collected in upload order: all videos, then all voices,
        // then all images.
        SubmitClueResponse submitClueResponse = new SubmitClueResponse() ;
        String urlStr = ADDRESS + "clue" ;
        List<String> sourceid = new ArrayList<String>() ;

        List<String> vedioList = submitInfo.getVedioUrlList() ;
        if(vedioList!=null&&vedioList.size()>0){
            for(int i=0;i<vedioList.size();i++){
                StorageAccessResponse addrUrl = uploadVedioFile(vedioList.get(i),"video",token);
                // The first failed upload ends the submit with status -1. Ids gathered so far are
                // dropped and no clue is posted.
                if(addrUrl.getStatus() ==1){
                    Log.i("文件上传：","video ide->"+ addrUrl.getResourceId());
                    sourceid.add(addrUrl.getResourceId());
                }else {
                    submitClueResponse.setStatus(-1);
                    submitClueResponse.setMessage("网络故障，请稍后再试");
                    return submitClueResponse ;
                }
            }
        }

        List<String> audioList = submitInfo.getAudioUrlList() ;
        if(audioList!=null&&audioList.size()>0){
            for(int i=0;i<audioList.size();i++){
                // Audio files are uploaded with the "voice" type, which is the type name the
                // upload endpoint receives.
                StorageAccessResponse addrUrl = uploadVedioFile(audioList.get(i),"voice",token);
                if(addrUrl.getStatus() ==1){
                    Log.i("文件上传：","voice ide->"+ addrUrl.getResourceId());
                    sourceid.add(addrUrl.getResourceId());
                }else {
                    submitClueResponse.setStatus(-1);
                    submitClueResponse.setMessage("网络故障，请稍后再试");
                    return submitClueResponse ;
                }
            }
        }

        List<String> imageList = submitInfo.getImgUrlList() ;
        if(imageList!=null&&imageList.size()>0){
            for(int i=0;i<imageList.size();i++){
                // Images are uploaded through the same one-step call, unchanged, with no
                // recompression.
                StorageAccessResponse addrUrl = uploadVedioFile(imageList.get(i),"image",token);
                if(addrUrl.getStatus() ==1){
                    Log.i("文件上传：","imag ide->"+ addrUrl.getResourceId());
                    sourceid.add(addrUrl.getResourceId());
                }else {
                    submitClueResponse.setStatus(-1);
                    submitClueResponse.setMessage("网络故障，请稍后再试");
                    return submitClueResponse ;
                }
            }
        }

        Map<String,String> params = new HashMap<String, String>() ;
        params.put("description",submitInfo.getDescription());
        // Same hand-built array as in submitInfo; ids x and y give ["x","y"], and no ids give
        // "[]".
        String resArrStr = "[" ;
        for(int i=0;i<sourceid.size();i++){
            if(sourceid.get(i)!=null){
                resArrStr = resArrStr+"\""+sourceid.get(i)+"\"," ;
            }
        }
        if(resArrStr.endsWith(",")){
            resArrStr = resArrStr.substring(0,resArrStr.length()-1) ;
        }
        resArrStr = resArrStr+"]" ;
        params.put("resources",resArrStr);

        params.put("clueType",submitInfo.getClueType());
        params.put("taskId",submitInfo.getTaskId()+"");
        params.put("coordType",submitInfo.getCoordType());

        params.put("longitude",submitInfo.getLongitude()+"");
        params.put("latitude",submitInfo.getLatitude()+"");

        params.put("location",submitInfo.getLocation());

        // Same final step as submitInfo. A "-1" reply leaves the response without a status set
        // here, and any other reply is parsed for clueId.
        String resStr = HttpRequest.sendPostToken(urlStr, params,token) ;
        if(!resStr.equals("-1")){
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                String r_clueId = jsonObject.get("clueId").toString() ;
                submitClueResponse.setClueId(r_clueId);
                submitClueResponse.setStatus(1);
                submitClueResponse.setMessage("提交信息成功！");
            } catch (JSONException e) {
                e.printStackTrace();
                submitClueResponse.setStatus(-2);
                submitClueResponse.setMessage("返回的数据格式问题！");
            }
        }
        return submitClueResponse ;
    }

    //提交线索参数（参数根据实际进行调整）
    public static SubmitClueResponse submitInfo2_bak(SubmitInfo submitInfo,String token){
        // Same flow as submitInfo2, except that each file takes two steps: a storage address from
        // getUploadFileAddress, then uploadFile to its uploadUri. Images are therefore
        // recompressed first, while video and voice files go up unchanged.
        SubmitClueResponse submitClueResponse = new SubmitClueResponse() ;
        String urlStr = ADDRESS + "clue" ;
        List<String> sourceid = new ArrayList<String>() ;

        List<String> vedioList = submitInfo.getVedioUrlList() ;

        if(vedioList!=null&&vedioList.size()>0){
            for(int i=0;i<vedioList.size();i++){
                // A new address is requested for every file. The id recorded is the resourceId
                // that came with that address, because uploadFile returns only a boolean.
                StorageAccessResponse addrUrl = getUploadFileAddress("video",token);
                if(addrUrl.getStatus() ==1 && uploadFile(vedioList.get(i), addrUrl.getUploadUri(), "video",token)){
                    Log.i("文件上传：","video ide->"+ addrUrl.getResourceId());
                    sourceid.add(addrUrl.getResourceId());
                }else {
                    submitClueResponse.setStatus(-1);
                    submitClueResponse.setMessage("网络故障，请稍后再试");
                    return submitClueResponse ;
                }
            }
        }

        List<String> audioList = submitInfo.getAudioUrlList() ;

        if(audioList!=null&&audioList.size()>0){
            for(int i=0;i<audioList.size();i++){
                StorageAccessResponse addrUrl = getUploadFileAddress("voice",token);
                if(addrUrl.getStatus() ==1 && uploadFile(audioList.get(i), addrUrl.getUploadUri(), "voice",token)){
                    Log.i("文件上传：","voice ide->"+ addrUrl.getResourceId());
                    sourceid.add(addrUrl.getResourceId());
                }else {
                    submitClueResponse.setStatus(-1);
                    submitClueResponse.setMessage("网络故障，请稍后再试");
                    return submitClueResponse ;
                }
            }
        }

        List<String> imageList = submitInfo.getImgUrlList() ;
        if(imageList!=null&&imageList.size()>0){
            for(int i=0;i<imageList.size();i++){

                StorageAccessResponse addrUrl = getUploadFileAddress("image",token);
                if(addrUrl.getStatus() ==1 && uploadFile(imageList.get(i), addrUrl.getUploadUri(), "image",token)){
                    Log.i("文件上传：","imag ide->"+ addrUrl.getResourceId());
                    sourceid.add(addrUrl.getResourceId());
                }else {
                    submitClueResponse.setStatus(-1);
                    submitClueResponse.setMessage("网络故障，请稍后再试");
                    return submitClueResponse ;
                }
            }
        }

        // Clue fields and the resource array are built exactly as in submitInfo2, so the server
        // receives the same form from either variant.
        Map<String,String> params = new HashMap<String, String>() ;
        params.put("description",submitInfo.getDescription());

        String resArrStr = "[" ;
        for(int i=0;i<sourceid.size();i++){
            if(sourceid.get(i)!=null){
                resArrStr = resArrStr+"\""+sourceid.get(i)+"\"," ;
            }
        }
        if(resArrStr.endsWith(",")){
            resArrStr = resArrStr.substring(0,resArrStr.length()-1) ;
        }
        resArrStr = resArrStr+"]" ;
        params.put("resources",resArrStr);

        params.put("clueType",submitInfo.getClueType());
        params.put("taskId",submitInfo.getTaskId()+"");
        params.put("coordType",submitInfo.getCoordType());

        params.put("longitude",submitInfo.getLongitude()+"");
        params.put("latitude",submitInfo.getLatitude()+"");

        params.put("location",submitInfo.getLocation());

        String resStr = HttpRequest.sendPostToken(urlStr, params,token) ;
        if(!resStr.equals("-1")){
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                String r_clueId = jsonObject.get("clueId").toString() ;
                submitClueResponse.setClueId(r_clueId);
                submitClueResponse.setStatus(1);
                submitClueResponse.setMessage("提交信息成功！");
            } catch (JSONException e) {
                e.printStackTrace();
                submitClueResponse.setStatus(-2);
                submitClueResponse.setMessage("返回的数据格式问题！");
            }
        }
        return submitClueResponse ;
    }


    public static Bitmap getbitmap(String imageUri) {
        //显示网络上的图片
        Bitmap bitmap = null;
        // Fetches a URL with a plain GET, without a token, and decodes the body into a bitmap. An
        // I/O failure or an image too large for memory returns null. BitmapFactory also yields
        // null for a body it cannot decode.
        try {
            URL myFileUrl = new URL(imageUri);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (OutOfMemoryError e){
            e.printStackTrace();
            return null ;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;

    }
    //根据页码 返回该页的线索列表
    public static List<ClueInfoResponse> getClueList(int page ,String token){
        // Fetches one page of clues, with page=N in the query. As in getTaskList, failures come
        // back as a single entry with status -1 or -2. An empty reply has no special branch here
        // and ends as -2.
        List<ClueInfoResponse> clueInfoList = new ArrayList<ClueInfoResponse>() ;
        String urlStr = ADDRESS + "clue" ;
        String param = "page="+page;
        String resStr = HttpRequest.sendGet(urlStr, param,token) ;
        if(resStr.equals("-1")){
            ClueInfoResponse clueIntro = new ClueInfoResponse() ;
            clueIntro.setStatus(-1);
            clueIntro.setMessage("网络异常，请稍后重试！");
            clueInfoList.add(clueIntro);
        }else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                // clues must be a JSON array, and every entry must carry all the keys read below;
                // one malformed entry stops the loop and appends an error entry.
                JSONArray jsonArray = (JSONArray) jsonObject.get("clues");
                if(jsonArray.length()>0) {
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObjectTmp = jsonArray.getJSONObject(i);

                        int r_clueId = (int) jsonObjectTmp.get("clueId");
                        String r_clueType = jsonObjectTmp.get("clueType").toString();

                        String r_location = jsonObjectTmp.get("location").toString();
                        int r_userId = (int) jsonObjectTmp.get("userId");
                        String r_realName = jsonObjectTmp.get("realName").toString();
                        String r_submitTime = jsonObjectTmp.get("submitTime").toString();

                        // The three counts must be JSON integers for the int casts, and unread
                        // must be a boolean.
                        int r_voiceCount = (int) jsonObjectTmp.get("voiceCount");
                        int r_imageCount = (int) jsonObjectTmp.get("imageCount");
                        int r_videoCount = (int) jsonObjectTmp.get("videoCount");
                        boolean r_unread = (boolean) jsonObjectTmp.get("unread");

                        ClueInfoResponse clueIntro = new ClueInfoResponse();
                        clueIntro.setClueId(r_clueId);

                        // Server clue-type codes are replaced with Chinese display names. An
                        // unlisted code leaves an empty name, and the raw code is not stored on
                        // the entry.
                        String r_clueTypeName = "";
                        switch (r_clueType) {
                            case "normal":
                                r_clueTypeName = "案件";
                                break;
                            case "steal":
                                r_clueTypeName = "扒窃";
                                break;
                            case "security":
                                r_clueTypeName = "安全";
                                break;
                            case "news":
                                r_clueTypeName = "新闻、新鲜事";
                                break;
                            case "terrorism":
                                r_clueTypeName = "暴恐";
                                break;
                            case "other":
                                r_clueTypeName = "其他类型";
                                break;
                            default:
                                break;
                        }
                        clueIntro.setClueType(r_clueTypeName);
                        clueIntro.setLocation(r_location);
                        clueIntro.setUserId(r_userId);
                        clueIntro.setRealName(r_realName);
                        clueIntro.setSubmitTime(r_submitTime);

                        clueIntro.setVoiceCount(r_voiceCount);
                        clueIntro.setImageCount(r_imageCount);
                        clueIntro.setVideoCount(r_videoCount);
                        clueIntro.setUnread(r_unread);

                        clueIntro.setStatus(1);
                        clueIntro.setMessage("成功！");
                        clueInfoList.add(clueIntro) ;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ClueInfoResponse clueIntro = new ClueInfoResponse() ;
                clueIntro.setStatus(-2);
                clueIntro.setMessage("返回的数据格式问题！");
                clueInfoList.add(clueIntro);
            }
        }
        return clueInfoList ;
    }
    //根据用户id 返回该用户的全部线索
    public static List<ClueInfoResponse> getUserClueList(String userid ,String token){
        // Same parsing as getClueList, but for all clues of one user, addressed by path as
        // clue/user/<id> with no paging parameter.
        List<ClueInfoResponse> clueInfoList = new ArrayList<ClueInfoResponse>() ;
        String urlStr = ADDRESS + "clue/user/" + userid;
        String param = "";
        String resStr = HttpRequest.sendGet(urlStr, param,token) ;
        if(resStr.equals("-1")){
            ClueInfoResponse clueIntro = new ClueInfoResponse() ;
            clueIntro.setStatus(-1);
            clueIntro.setMessage("网络异常，请稍后重试！");
            clueInfoList.add(clueIntro);
        }else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                JSONArray jsonArray = (JSONArray) jsonObject.get("clues");
                if(jsonArray.length()>0) {
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObjectTmp = jsonArray.getJSONObject(i);

                        int r_clueId = (int) jsonObjectTmp.get("clueId");
                        String r_clueType = jsonObjectTmp.get("clueType").toString();

                        String r_location = jsonObjectTmp.get("location").toString();
                        int r_userId = (int) jsonObjectTmp.get("userId");
                        String r_realName = jsonObjectTmp.get("realName").toString();
                        String r_submitTime = jsonObjectTmp.get("submitTime").toString();

                        int r_voiceCount = (int) jsonObjectTmp.get("voiceCount");
                        int r_imageCount = (int) jsonObjectTmp.get("imageCount");
                        int r_videoCount = (int) jsonObjectTmp.get("videoCount");
                        boolean r_unread = (boolean) jsonObjectTmp.get("unread");

                        ClueInfoResponse clueIntro = new ClueInfoResponse();
                        clueIntro.setClueId(r_clueId);

                        String r_clueTypeName = "";
                        // Same code-to-name table as in getClueList and getClueInfo; a new clue
                        // type must be added to each copy to get a display name.
                        switch (r_clueType) {
                            case "normal":
                                r_clueTypeName = "案件";
                                break;
                            case "steal":
                                r_clueTypeName = "扒窃";
                                break;
                            case "security":
                                r_clueTypeName = "安全";
                                break;
                            case "news":
                                r_clueTypeName = "新闻、新鲜事";
                                break;
                            case "terrorism":
                                r_clueTypeName = "暴恐";
                                break;
                            case "other":
                                r_clueTypeName = "其他类型";
                                break;
                            default:
                                break;
                        }
                        clueIntro.setClueType(r_clueTypeName);
                        clueIntro.setLocation(r_location);
                        clueIntro.setUserId(r_userId);
                        clueIntro.setRealName(r_realName);
                        clueIntro.setSubmitTime(r_submitTime);

                        clueIntro.setVoiceCount(r_voiceCount);
                        clueIntro.setImageCount(r_imageCount);
                        clueIntro.setVideoCount(r_videoCount);
                        clueIntro.setUnread(r_unread);

                        clueIntro.setStatus(1);
                        clueIntro.setMessage("成功！");
                        clueInfoList.add(clueIntro) ;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ClueInfoResponse clueIntro = new ClueInfoResponse() ;
                clueIntro.setStatus(-2);
                clueIntro.setMessage("返回的数据格式问题！");
                clueInfoList.add(clueIntro);
            }
        }
        return clueInfoList ;
    }

    //返回某一userId 的个人信息
    public static UserPersonalInfoResponse getUserPersonInfo(String userid, String token){
        // Reads a user's personal profile from user/<id>/personalinfo. All nine keys read must be
        // present, or the result is status -2. point is kept as text here, while
        // getUserDetailsInfo reads it as an int.
        UserPersonalInfoResponse userPersonalInfoResponse = new UserPersonalInfoResponse() ;
        String urlStr = ADDRESS + "user/"+userid+"/personalinfo" ;
        String param = "";
        String resStr = HttpRequest.sendGet(urlStr, param,token) ;
        if(resStr.equals("-1")){
            userPersonalInfoResponse.setStatus(-1);
            userPersonalInfoResponse.setMessage("网络异常，请稍后重试！");
        }else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                int r_userId = (int)jsonObject.get("userId") ;
                String r_bankCard = jsonObject.get("bankCard").toString() ;
                String r_point = jsonObject.get("point").toString() ;
                String r_industry = jsonObject.get("industry").toString() ;
                String r_policeStationId = jsonObject.get("policeStationId").toString() ;
                String r_policeStationName = jsonObject.get("policeStationName").toString() ;

                String r_supervisorId = jsonObject.get("supervisorId").toString() ;
                String r_supervisorName = jsonObject.get("supervisorName").toString() ;
                String r_referralCode = jsonObject.get("referralCode").toString() ;

                userPersonalInfoResponse.setUserId(r_userId);
                userPersonalInfoResponse.setPoint(r_point);
                userPersonalInfoResponse.setBankCard(r_bankCard);

                userPersonalInfoResponse.setIndustry(r_industry);
                userPersonalInfoResponse.setPoliceStationId(r_policeStationId);
                userPersonalInfoResponse.setPoliceStationName(r_policeStationName);

                userPersonalInfoResponse.setSupervisorId(r_supervisorId);
                userPersonalInfoResponse.setSupervisorName(r_supervisorName);
                userPersonalInfoResponse.setReferralCode(r_referralCode);

                userPersonalInfoResponse.setStatus(1);
                userPersonalInfoResponse.setMessage("获取信息成功！");
            } catch (JSONException e) {
                e.printStackTrace();
                userPersonalInfoResponse.setStatus(-2);
                userPersonalInfoResponse.setMessage("返回的数据格式问题！");
            }
        }
        return userPersonalInfoResponse ;
    }
    //返回某一userId 的详细信息
    public static UserDetailsResponse getUserDetailsInfo(String userid, String token){
        // Reads account details from user/<id>. point, clueCount and userId must arrive as JSON
        // integers for the casts, and isVerified and isBanned as booleans.
        UserDetailsResponse userDetailsResponse = new UserDetailsResponse() ;
        String urlStr = ADDRESS + "user/"+userid ;
        String param = "";
        String resStr = HttpRequest.sendGet(urlStr, param,token) ;
        if(resStr.equals("-1")){
            userDetailsResponse.setStatus(-1);
            userDetailsResponse.setMessage("网络异常，请稍后重试！");
        }else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;

                boolean r_isVerified = (boolean)jsonObject.get("isVerified") ;
                String r_createdTime = jsonObject.get("createdTime").toString() ;
                int r_clueCount = (int)jsonObject.get("clueCount") ;
                boolean r_isBanned = (boolean)jsonObject.get("isBanned") ;
                int r_userId = (int)jsonObject.get("userId") ;
                int r_point = (int)jsonObject.get("point") ;

                String r_phoneNumber = jsonObject.get("phoneNumber").toString() ;
                String r_realName = jsonObject.get("realName").toString() ;
                String r_idNumber = jsonObject.get("idNumber").toString() ;
                String r_role = jsonObject.get("role").toString() ;

                userDetailsResponse.setVerified(r_isVerified);
                userDetailsResponse.setCreatedTime(r_createdTime);
                userDetailsResponse.setClueCount(r_clueCount);

                userDetailsResponse.setBanned(r_isBanned);
                userDetailsResponse.setUserId(r_userId);
                userDetailsResponse.setPoint(r_point);

                userDetailsResponse.setPhoneNumber(r_phoneNumber);
                userDetailsResponse.setRealName(r_realName);
                userDetailsResponse.setIdNumber(r_idNumber);

                userDetailsResponse.setRole(r_role);

                userDetailsResponse.setStatus(1);
                userDetailsResponse.setMessage("获取信息成功！");
            } catch (JSONException e) {
                e.printStackTrace();
                userDetailsResponse.setStatus(-2);
                userDetailsResponse.setMessage("返回的数据格式问题！");
            }
        }
        return userDetailsResponse ;
    }
    //提交个人信息
    public static boolean submitUserInfo(String userid, String token,String bankCard,String industry){
        // Posts bank card and industry to the personal-info endpoint and returns true once the
        // reply parses. The response object is filled but never returned, so the reads matter only
        // in that a missing key turns the result into false.
        UserPersonalInfoResponse userPersonalInfoResponse = new UserPersonalInfoResponse() ;
        String urlStr = ADDRESS + "user/"+userid+"/personalinfo" ;
        Map<String,String> params = new HashMap<String, String>() ;
        params.put("bankCard",bankCard);
        params.put("industry",industry);
        String resStr = HttpRequest.sendPostToken(urlStr, params,token) ;
        if(resStr.equals("-1")){
            userPersonalInfoResponse.setStatus(-1);
            userPersonalInfoResponse.setMessage("网络异常，请稍后重试！");
            return false ;
        }else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                int r_userId = (int)jsonObject.get("userId") ;
                String r_bankCard = jsonObject.get("bankCard").toString() ;
                String r_industry = jsonObject.get("industry").toString() ;
                String r_policeStationId = jsonObject.get("policeStationId").toString() ;
                String r_policeStationName = jsonObject.get("policeStationName").toString() ;

                String r_supervisorId = jsonObject.get("supervisorId").toString() ;
                String r_supervisorName = jsonObject.get("supervisorName").toString() ;
                String r_referralCode = jsonObject.get("referralCode").toString() ;

                userPersonalInfoResponse.setUserId(r_userId);
                userPersonalInfoResponse.setBankCard(r_bankCard);

                userPersonalInfoResponse.setIndustry(r_industry);
                userPersonalInfoResponse.setPoliceStationId(r_policeStationId);
                userPersonalInfoResponse.setPoliceStationName(r_policeStationName);

                userPersonalInfoResponse.setSupervisorId(r_supervisorId);
                userPersonalInfoResponse.setSupervisorName(r_supervisorName);
                userPersonalInfoResponse.setReferralCode(r_referralCode);

                userPersonalInfoResponse.setStatus(1);
                userPersonalInfoResponse.setMessage("获取信息成功！");
                return true ;
            } catch (JSONException e) {
                e.printStackTrace();
                userPersonalInfoResponse.setStatus(-2);
                userPersonalInfoResponse.setMessage("返回的数据格式问题！");
                return false ;
            }
        }
    }
    //根据线索id 返回线索的详细信息
    public static ClueDetailsResponse getClueInfo(String clueid, String token){
        // Reads one clue together with its reviews. The resource arrays and reviewTypes are read
        // as the text of the JSON array and split by hand below. An empty array sets the field to
        // null rather than to an empty array, so callers check for null.
        ClueDetailsResponse clueDetailsResponse = new ClueDetailsResponse() ;
        String urlStr = ADDRESS + "clue/"+clueid ;
        String param = "";
        String resStr = HttpRequest.sendGet(urlStr, param,token) ;
        if(resStr.equals("-1")){
            clueDetailsResponse.setStatus(-1);
            clueDetailsResponse.setMessage("网络异常，请稍后重试！");
        }else{
            try {
                JSONObject jsonObject = new JSONObject(resStr);

                String r_description = jsonObject.get("description").toString() ;
                String r_taskTitle = jsonObject.get("taskTitle").toString() ;
                String r_coordType = jsonObject.get("coordType").toString() ;

                // getDouble also accepts a numeric string, and throws JSONException when the value
                // is missing or not numeric, which ends in status -2.
                Double r_longitude = jsonObject.getDouble("longitude") ;
                Double r_latitude = jsonObject.getDouble("latitude") ;

                String r_videoResources = jsonObject.get("videoResources").toString() ;
                String r_voiceResources = jsonObject.get("voiceResources").toString() ;
                String r_imageResources = jsonObject.get("imageResources").toString() ;

                String r_reviewTypes = jsonObject.get("reviewTypes").toString();
                String r_reviewStatus = jsonObject.get("reviewStatus").toString();
                int r_clueId = (int) jsonObject.get("clueId");
                String r_clueType = jsonObject.get("clueType").toString();

                String r_location = jsonObject.get("location").toString();
                int r_userId = (int) jsonObject.get("userId");
                String r_realName = jsonObject.get("realName").toString();
                String r_submitTime = jsonObject.get("submitTime").toString();

                int r_voiceCount = (int) jsonObject.get("voiceCount");
                int r_imageCount = (int) jsonObject.get("imageCount");
                int r_videoCount = (int) jsonObject.get("videoCount");
                boolean r_unread = (boolean) jsonObject.get("unread");

                //获取意见的详细内容
                JSONArray reviewsJsonArray = (JSONArray) jsonObject.get("reviews");

                List<ReviewInfo> reviewsList = new ArrayList<ReviewInfo>() ;
                // Each review must carry reviewId, type, message and time; one malformed review
                // fails the whole clue with status -2.
                if(reviewsJsonArray.length()>0){
                        for(int i=0;i<reviewsJsonArray.length();i++){
                        JSONObject jsonObjectTmp = reviewsJsonArray.getJSONObject(i);
                        int r_reviewId = (int)jsonObjectTmp.get("reviewId") ;
                        String type = jsonObjectTmp.get("type").toString() ;
                        String reviewMessage = jsonObjectTmp.get("message").toString() ;
                        String reviewTime = jsonObjectTmp.get("time").toString() ;

                        ReviewInfo reviewInfo = new ReviewInfo() ;
                        reviewInfo.setReviewId(r_reviewId);
                        reviewInfo.setType(type);
                        reviewInfo.setMessage(reviewMessage);
                        reviewInfo.setTime(reviewTime);
                        reviewsList.add(reviewInfo) ;
                    }
                }
                clueDetailsResponse.setReviews(reviewsList);
                clueDetailsResponse.setDescription(r_description);
                clueDetailsResponse.setTaskTitle(r_taskTitle);

                clueDetailsResponse.setCoordType(r_coordType);
                clueDetailsResponse.setLongitude(r_longitude);
                clueDetailsResponse.setLatitude(r_latitude);

                //去掉数组两端的方括号和每项两端的引号
                if(!r_reviewTypes.equals("[]")){
                    String rewtype = r_reviewTypes.substring(1,r_reviewTypes.length()-1);
                    String[] tmp = rewtype.split(",");
                    for(int i=0;i<tmp.length;i++){
                        tmp[i] = tmp[i].substring(1,tmp[i].length()-1) ;
                    }
                    clueDetailsResponse.setReviewTypes(tmp);
                }else{
                    clueDetailsResponse.setReviewTypes(null);
                }
                // Video, voice and image ids are split by the same steps as reviewTypes, so each
                // array must hold quoted ids.
                if(!r_videoResources.equals("[]")){
                    String r_videoResources_pic = r_videoResources.substring(1,r_videoResources.length()-1);
                    String[] tmp = r_videoResources_pic.split(",");
                    for(int i=0;i<tmp.length;i++){
                        tmp[i] = tmp[i].substring(1,tmp[i].length()-1) ;
                    }
                    clueDetailsResponse.setVideoResources(tmp);
                }else{
                    clueDetailsResponse.setVideoResources(null);
                }
                if(!r_voiceResources.equals("[]")){
                    String r_voiceResources_pic = r_voiceResources.substring(1,r_voiceResources.length()-1);
                    String[] tmp = r_voiceResources_pic.split(",");
                    for(int i=0;i<tmp.length;i++){
                        tmp[i] = tmp[i].substring(1,tmp[i].length()-1) ;
                    }
                    clueDetailsResponse.setVoiceResources(tmp);
                }else{
                    clueDetailsResponse.setVoiceResources(null);
                }
                if(!r_imageResources.equals("[]")){
                    String r_imageResources_pic = r_imageResources.substring(1,r_imageResources.length()-1);
                    String[] tmp = r_imageResources_pic.split(",");
                    for(int i=0;i<tmp.length;i++){
                        tmp[i] = tmp[i].substring(1,tmp[i].length()-1) ;
                    }
                    clueDetailsResponse.setImageResources(tmp);
                }else{
                    clueDetailsResponse.setImageResources(null);
                }

                clueDetailsResponse.setClueId(r_clueId);

                String r_clueTypeName = "";
                // Same display-name table as in the clue lists; an unknown code gives an empty
                // name.
                switch (r_clueType) {
                    case "normal":
                        r_clueTypeName = "案件";
                        break;
                    case "steal":
                        r_clueTypeName = "扒窃";
                        break;
                    case "security":
                        r_clueTypeName = "安全";
                        break;
                    case "news":
                        r_clueTypeName = "新闻、新鲜事";
                        break;
                    case "terrorism":
                        r_clueTypeName = "暴恐";
                        break;
                    case "other":
                        r_clueTypeName = "其他类型";
                        break;
                    default:
                        break;
                }
                clueDetailsResponse.setReviewStatus(r_reviewStatus);

                clueDetailsResponse.setClueType(r_clueTypeName);
                clueDetailsResponse.setLocation(r_location);
                clueDetailsResponse.setUserId(r_userId);
                clueDetailsResponse.setRealName(r_realName);
                clueDetailsResponse.setSubmitTime(r_submitTime);

                clueDetailsResponse.setVoiceCount(r_voiceCount);
                clueDetailsResponse.setImageCount(r_imageCount);
                clueDetailsResponse.setVideoCount(r_videoCount);
                clueDetailsResponse.setUnread(r_unread);

                clueDetailsResponse.setStatus(1);
                clueDetailsResponse.setMessage("获取地址成功！");
            } catch (JSONException e) {
                e.printStackTrace();
                clueDetailsResponse.setStatus(-2);
                clueDetailsResponse.setMessage("返回的数据格式问题！");
            }
        }
        return clueDetailsResponse ;
    }

    private void managerDownload(String url){
        DownloadManager.Request down = new DownloadManager.Request(Uri.parse(url));

        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);//设置可用的网络类型
        down.setShowRunningNotification(false);//不显示通知
        down.setVisibleInDownloadsUi(false);//不做下载记录
        down.setDestinationInExternalPublicDir("tt","icon_templates-v4.0.zip");//保存的文件夹和文件名
    }

    /**
     * Downloads a URL into the shared local folder and names the file after the last path segment
     * plus an extension chosen by type: "vedio" gives .mp4, "audio" .mp3, "image" .jpg and
     * anything else no extension. Example: ADDRESS + "resource/download/abc" with "image" maps to
     * the folder plus "/abc.jpg".
     */
    private static String normalDownload(String strUrl,String type) {
        HttpURLConnection httpURLConnection = null;
        FileOutputStream outputStream =null;
        String path = Environment.getExternalStorageDirectory() + "/pingangongjiao_recorder";
        File pathFile = new File(path);
        // The folder is created on demand and the result of mkdirs is not checked; a folder that
        // cannot be made surfaces as an IOException when the output stream opens.
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        String extension = "" ;
        if(type.equals("vedio"))
            extension = ".mp4" ;
        else if(type.equals("audio"))
            extension = ".mp3" ;
        else if(type.equals("image"))
            extension = ".jpg" ;

        // substring keeps the leading slash, which is what separates folder and file name when
        // they are joined below.
        String fileName = strUrl.substring(strUrl.lastIndexOf('/'))+extension;

        //先查找本地是否已有此文件，已有则直接返回路径
        String resPath = path+fileName ;
        // A file already present under this name, from an earlier call by any method that uses the
        // same id and type, is reused without network access.
        File file = new File(resPath);
        // An existing file is returned as is; a download that fails part way deletes its partial
        // file, so it is fetched again next time.
        if(!file.exists()){
            URL url;
            try {
                url = new URL(strUrl);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("Charset", "UTF-8");
                httpURLConnection.connect();
                url.openConnection();
                BufferedInputStream bin = new BufferedInputStream(httpURLConnection.getInputStream());
                int len = httpURLConnection.getContentLength();

                File outFile = new File(path+fileName);
                if (outFile.exists()) {
                    return path + fileName;
                }

                outputStream = new FileOutputStream(outFile);
                byte[] buf = new byte[1024] ;
                int size = 0 ;
                len = 0 ;
                // Copies the body in 1 KB chunks until read returns -1 at the end of the stream.
                while((size=bin.read(buf)) != -1){
                    len+=size ;
                    outputStream.write(buf,0,size);
                }
                bin.close();
                outputStream.close();
                httpURLConnection.disconnect();
                return path + fileName;
            } catch (MalformedURLException e) {
                // A malformed URL creates no file, so it is only logged and the method falls
                // through to the final return.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
            }finally {
                // The finally block closes the stream and connection a second time on the success
                // path; closing a FileOutputStream that is already closed has no effect.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }catch (IOException e){
                    e.printStackTrace();
                }
            }

        }else{
            return path + fileName ;
        }

        // On any download error the path is still returned even though the file is missing;
        // callers that need the file check exists().
        return path + fileName ;
    }

    public static List<Bitmap> downLoadImg(List<String> imgStr){
        // Downloads each non-empty id as a bitmap through getbitmap, with no disk cache. The
        // result has one entry per non-empty id, in order, and an entry is null where the fetch or
        // decode failed.
        List<Bitmap> bitmapList = new ArrayList<Bitmap>() ;
        for(int i=0;i<imgStr.size();i++){
            if(!imgStr.get(i).equals("")){
                String imgUrl = ADDRESS + "resource/download/" + imgStr.get(i);
                Bitmap  bm  = getbitmap(imgUrl) ;
                bitmapList.add(bm) ;
            }
        }
        return bitmapList ;
    }

    public static List<ShowImageDownload> downLoadImg2(List<String> imgStr){
        // Disk-cached counterpart of downLoadImg. Each non-empty id is saved through
        // normalDownload as a .jpg, and the entries hold only file paths, which are not checked
        // for existence.
        List<ShowImageDownload> downloadList = new ArrayList<ShowImageDownload>() ;
        for(int i=0;i<imgStr.size();i++){
            if(!imgStr.get(i).equals("")){
                String imgUrl = ADDRESS + "resource/download/" + imgStr.get(i);
                String pathStr = normalDownload(imgUrl,"image");
                ShowImageDownload imageDownload = new ShowImageDownload() ;
                imageDownload.setPath(pathStr);
                downloadList.add(imageDownload) ;
            }
        }
        return downloadList ;
    }

    public static String downLoadImg2(String imgSourceId){
        // Single-id form used by getTaskList. An empty id gives an empty path without any network
        // access.
        String pathStr = "" ;
        if(!imgSourceId.equals("")){
                String imgUrl = ADDRESS + "resource/download/" + imgSourceId;
                pathStr = normalDownload(imgUrl,"image");
        }
        return pathStr ;
    }

    //下载文件 主要是语音 vedio 文件
    public static List<String> downLoadFile(List<String> list, String type){
        // Downloads voice or video resources through normalDownload and keeps only the paths whose
        // file exists afterwards. A failed download is dropped from the list and its URL is
        // logged. The type string picks the extension as in normalDownload.
        List<String> pathList = new ArrayList<String>() ;
        for(int i=0;i<list.size();i++){
            if(!list.get(i).equals("")){
                String fileUrl = ADDRESS + "resource/download/" + list.get(i);
                String pathStr = normalDownload(fileUrl,type);

                if(new File(pathStr).exists())
                    pathList.add(pathStr);
                else
                   Log.i("文件下载-没有上传文件",fileUrl) ;

            }
        }
        return pathList ;
    }

    //关联上级
    public static UserPersonalInfoResponse UserRelate(String policeStationId,String supervisorId,String referralCode, String token){
        // Links the user to a police station, a supervisor and a referral code. Unlike most calls,
        // the parameters are joined into one query-style string and sent through the sendPost
        // overload that takes a token. The values are inserted here without URL encoding.
        UserPersonalInfoResponse userPersonalInfoResponse = new UserPersonalInfoResponse() ;
        String urlStr = ADDRESS + "user/relate" ;
        String param = "policeStationId="+policeStationId+"&supervisorId="+supervisorId+"&referralCode="+referralCode;
        String resStr = HttpRequest.sendPost(urlStr, param,token) ;

        Log.e("Relate -->",resStr) ;
        if(resStr.equals("-1")){
            userPersonalInfoResponse.setStatus(-1);
            userPersonalInfoResponse.setMessage("网络异常，请稍后重试！");
        }else if(resStr.equals("")){
            userPersonalInfoResponse.setStatus(-5);
            userPersonalInfoResponse.setMessage("关联失败！");
        }else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                int r_userId = (int)jsonObject.get("userId") ;
                String r_bankCard = jsonObject.get("bankCard").toString() ;
                String r_industry = jsonObject.get("industry").toString() ;
                String r_policeStationId = jsonObject.get("policeStationId").toString() ;
                String r_policeStationName = jsonObject.get("policeStationName").toString() ;

                String r_supervisorId = jsonObject.get("supervisorId").toString() ;
                String r_supervisorName = jsonObject.get("supervisorName").toString() ;
                String r_referralCode = jsonObject.get("referralCode").toString() ;

                userPersonalInfoResponse.setUserId(r_userId);
                userPersonalInfoResponse.setBankCard(r_bankCard);

                userPersonalInfoResponse.setIndustry(r_industry);
                userPersonalInfoResponse.setPoliceStationId(r_policeStationId);
                userPersonalInfoResponse.setPoliceStationName(r_policeStationName);

                userPersonalInfoResponse.setSupervisorId(r_supervisorId);
                userPersonalInfoResponse.setSupervisorName(r_supervisorName);
                userPersonalInfoResponse.setReferralCode(r_referralCode);

                userPersonalInfoResponse.setStatus(1);
                userPersonalInfoResponse.setMessage("获取信息成功！");
            } catch (JSONException e) {
                e.printStackTrace();
                userPersonalInfoResponse.setStatus(-2);
                userPersonalInfoResponse.setMessage("返回的数据格式问题！");
            }
        }
        return userPersonalInfoResponse ;
    }

    //获取积分记录
    public static PointHistoryResponse getPointHistory(String userid, String dateStr, String mytoken){
        // Fetches point history up to dateStr, which is sent as toDate. The points list is
        // attached before the request, so callers always get a non-null list, which is empty when
        // the call fails.
        PointHistoryResponse pointHistoryResponse = new PointHistoryResponse() ;
        List<PointHistory> pointList = new ArrayList<PointHistory>() ;
        pointHistoryResponse.setPoints(pointList);
        String urlStr = ADDRESS + "point/user/" + userid ;

        String param = "toDate="+dateStr;
        String resStr = HttpRequest.sendGet(urlStr, param,mytoken) ;
        if(resStr.equals("-1")){
            pointHistoryResponse.setStatus(-1);
            pointHistoryResponse.setMessage("网络异常，请稍后重试！");
        }else if(resStr.equals("")){
            pointHistoryResponse.setStatus(-1);
            pointHistoryResponse.setMessage("暂无相关数据！");
        }
        else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                String r_fromDate = jsonObject.get("fromDate").toString();
                String r_toDate = jsonObject.get("toDate").toString();
                int r_point = (int) jsonObject.get("point");

                pointHistoryResponse.setFromDate(r_fromDate);
                pointHistoryResponse.setToDate(r_toDate);
                pointHistoryResponse.setPoint(r_point);

                // Status is set to 1 before the array is read. A malformed entry then overwrites
                // it with -2, while the entries already added stay in the list.
                pointHistoryResponse.setStatus(1);
                pointHistoryResponse.setMessage("请求成功");

                JSONArray jsonArray = (JSONArray) jsonObject.get("points");
                if(jsonArray.length()>0) {
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObjectTmp = jsonArray.getJSONObject(i);
                        int r_serialId = (int) jsonObjectTmp.get("serialId");
                        int r_userId = (int) jsonObjectTmp.get("userId");
                        String r_type = jsonObjectTmp.get("type").toString();
                        String r_reason = jsonObjectTmp.get("reason").toString();
                        String r_status = jsonObjectTmp.get("status").toString();
                        String r_time = jsonObjectTmp.get("time").toString();
                        String r_comment = jsonObjectTmp.get("comment").toString();
                        int r_quantity = (int) jsonObjectTmp.get("quantity");

                        PointHistory pointHistory = new PointHistory() ;
                        pointHistory.setSerialId(r_serialId);
                        pointHistory.setUserId(r_userId);
                        pointHistory.setType(r_type);
                        pointHistory.setReason(r_reason);
                        pointHistory.setStatus(r_status);
                        pointHistory.setTime(r_time);
                        pointHistory.setComment(r_comment);
                        pointHistory.setQuantity(r_quantity);

                        pointList.add(pointHistory) ;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();

                pointHistoryResponse.setStatus(-2);
                pointHistoryResponse.setMessage("返回的数据格式问题！");
            }
        }
        return pointHistoryResponse ;
    }
    //添加线索意见
    //POST clue/{clueId}/review
    public static ReviewInfo addClueReview(String clueId, String type,String message,String token){
        ReviewInfo reviewInfo = new ReviewInfo() ;
        String urlStr = ADDRESS + "clue/"+clueId+"/review" ;

        Map<String,String> params = new HashMap<String, String>() ;
        params.put("type",type);
        params.put("message",message);

        String resStr = HttpRequest.sendPostToken(urlStr, params,token);
        if(resStr.equals("-1")){
            reviewInfo.setStatus(-1);
            reviewInfo.setMessageRes("网络异常，请稍后重试！");
        }else if(resStr.equals("")){
            reviewInfo.setStatus(-5);
            reviewInfo.setMessageRes("关联失败！");
        }
        else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                int r_reviewId = (int) jsonObject.get("reviewId");
                String r_type = jsonObject.get("type").toString();
                String r_message = jsonObject.get("message").toString();
                String r_time = jsonObject.get("time").toString();

                reviewInfo.setReviewId(r_reviewId);
                reviewInfo.setType(r_type);
                reviewInfo.setMessage(r_message);
                reviewInfo.setTime(r_time);

                reviewInfo.setStatus(1);
                reviewInfo.setMessageRes("获取信息成功！");
            } catch (JSONException e) {
                e.printStackTrace();
                reviewInfo.setStatus(-2);
                reviewInfo.setMessageRes("返回的数据格式问题！");
            }
        }
        return reviewInfo ;
    }

    //获取积分套餐列表
    public static PackageListResponse getPointPackage(String onlyenable,String mytoken){
        // Lists point packages, with onlyenable passed as text into onlyEnabled (e.g. "true"). As
        // in getPointHistory, the list is attached up front and is never null.
        PackageListResponse packageListResponse = new PackageListResponse() ;
        List<PackageInfo> packageInfoList = new ArrayList<PackageInfo>()  ;
        packageListResponse.setPackageInfos(packageInfoList);
        String urlStr = ADDRESS + "point/package" ;
        String param = "onlyEnabled="+onlyenable ;

        String resStr = HttpRequest.sendGet(urlStr, param,mytoken) ;
        if(resStr.equals("-1")){
            packageListResponse.setStatus(-1);
            packageListResponse.setMessage("网络异常，请稍后重试！");
        }else if(resStr.equals("")){
            packageListResponse.setStatus(-1);
            packageListResponse.setMessage("暂无相关数据！");
        }else {
            try {
                JSONObject jsonObject = new JSONObject(resStr);
                packageListResponse.setStatus(1);
                packageListResponse.setMessage("请求成功");
                JSONArray jsonArray = (JSONArray) jsonObject.get("packages");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectTmp = jsonArray.getJSONObject(i);
                        // packageId and packageType are cast to String, so they must be JSON
                        // strings; a numeric value throws ClassCastException. amount, by contrast,
                        // goes through toString and accepts either type.
                        String r_packageId = (String) jsonObjectTmp.get("packageId");
                        String r_packageType = (String) jsonObjectTmp.get("packageType");
                        String r_amount = jsonObjectTmp.get("amount").toString();
                        int r_cost = (int) jsonObjectTmp.get("cost");
                        int r_remain = (int) jsonObjectTmp.get("remain");
                        boolean r_isEnabled = (boolean) jsonObjectTmp.get("isEnabled");
                        PackageInfo packageInfo = new PackageInfo();
                        packageInfo.setPackageId(r_packageId);
                        packageInfo.setPackageType(r_packageType) ;

                        // Only "balance" and "data" get a display name; any other package type
                        // leaves the name unset.
                        if(r_packageType.equals("balance")){
                            packageInfo.setPackageTypeName("话费");
                        }
                        if(r_packageType.equals("data")){
                            packageInfo.setPackageTypeName("流量");
                        }
                        packageInfo.setAmount(r_amount);
                        packageInfo.setCost(r_cost);
                        packageInfo.setRemain(r_remain);
                        packageInfo.setEnabled(r_isEnabled);
                        packageInfoList.add(packageInfo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                packageListResponse.setStatus(-2);
                packageListResponse.setMessage("返回的数据格式问题！");
            }
        }
        return packageListResponse ;
    }
    //根据userId 获取订单列表
    public static OrderListResponse getOrdersList(String id,String mytoken){
        // Lists a user's orders from point/order/user/<id>. Each order's state is translated with
        // getStatus, and createdTime is converted by Utils.formatDateUTC0To8, with an unparsable
        // time shown as empty.
        OrderListResponse orderListResponse = new OrderListResponse()  ;
        List<OrderInfo> orderInfoList = new ArrayList<OrderInfo>() ;
        orderListResponse.setOrderInfo(orderInfoList);
        String urlStr = ADDRESS + "point/order/user/"+id ;
        String param = "";
        String resStr = HttpRequest.sendGet(urlStr, param,mytoken) ;
        if(resStr.equals("-1")){
            orderListResponse.setStatus(-1);
            orderListResponse.setMessage("网络异常，请稍后重试！");
        }else if(resStr.equals("")){
            orderListResponse.setStatus(-1);
            orderListResponse.setMessage("暂无相关数据！");
        }else {
            try {
                JSONObject jsonObject = new JSONObject(resStr);
                orderListResponse.setStatus(1);
                orderListResponse.setMessage("请求成功");
                JSONArray jsonArray = (JSONArray) jsonObject.get("orders");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectTmp = jsonArray.getJSONObject(i);
                        String r_orderId = jsonObjectTmp.get("orderId").toString();
                        String r_packageType = jsonObjectTmp.get("packageType").toString();
                        String r_amount = jsonObjectTmp.get("amount").toString();
                        // totalPrice must be a JSON integer, or the cast throws ClassCastException
                        // outside the JSONException handler.
                        int r_totalPrice = (int) jsonObjectTmp.get("totalPrice");
                        String r_status = jsonObjectTmp.get("status").toString();
                        String r_createdTime = jsonObjectTmp.get("createdTime").toString();

                        OrderInfo orderInfoTmp = new OrderInfo();
                        orderInfoTmp.setOrderId(r_orderId);

                        orderInfoTmp.setPackageType(r_packageType);
                        if(r_packageType.equals("balance")){
                            orderInfoTmp.setPackageTypeName("话费");
                        }
                        if(r_packageType.equals("data")){
                            orderInfoTmp.setPackageTypeName("流量");
                        }

                        orderInfoTmp.setAmount(r_amount);
                        orderInfoTmp.setTotalPrice(r_totalPrice);
                        orderInfoTmp.setStatus(getStatus(r_status));
                        try {
                            orderInfoTmp.setCreatedTime(Utils.formatDateUTC0To8(r_createdTime));
                        } catch (ParseException e) {
                            orderInfoTmp.setCreatedTime("");
                        }

                        orderInfoList.add(orderInfoTmp) ;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                orderListResponse.setStatus(-2);
                orderListResponse.setMessage("返回的数据格式问题！");
            }
        }
        return orderListResponse ;
    }

    //获取某一订单的详细信息
    //GET /point/order/{orderId}
    public static OrderDetailsResponse getOrderDetail(String orderid,String token){
        // Reads one order. Two status fields are kept apart: MyStatus records the outcome of this
        // call (1 or -1 or -2), and Status holds the order's own state as translated by getStatus.
        OrderDetailsResponse orderDetailsResponse = new OrderDetailsResponse() ;
        String urlStr = ADDRESS + "point/order/"+orderid ;
        String param = "";
        String resStr = HttpRequest.sendGet(urlStr, param,token) ;
        if(resStr.equals("-1")){
            orderDetailsResponse.setMyStatus(-1);
            orderDetailsResponse.setMessage("网络异常，请稍后重试！");
        }else if(resStr.equals("")){
            orderDetailsResponse.setMyStatus(-1);
            orderDetailsResponse.setMessage("暂无相关数据！");
        }
        else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                String r_packageId = jsonObject.get("packageId").toString();
                int r_price = (int) jsonObject.get("price");
                int r_quantity = (int) jsonObject.get("quantity");
                String r_phoneNumber = jsonObject.get("phoneNumber").toString();

                String r_finishTime = jsonObject.get("finishTime").toString();
                String r_orderId = jsonObject.get("orderId").toString();
                String r_packageType = jsonObject.get("packageType").toString();
                String r_status = jsonObject.get("status").toString();
                String r_amount = jsonObject.get("amount").toString();
                String r_createdTime = jsonObject.get("createdTime").toString();
                int r_totalPrice = (int) jsonObject.get("totalPrice");

                orderDetailsResponse.setPackageId(r_packageId);
                orderDetailsResponse.setPrice(r_price);
                orderDetailsResponse.setQuantity(r_quantity);
                orderDetailsResponse.setPhoneNumber(r_phoneNumber);

                // An unparsable finishTime becomes empty, while an unparsable createdTime below
                // keeps the server's raw text, so the two time fields fall back in different ways.
                try {
                    orderDetailsResponse.setFinishTime(Utils.formatDateUTC0To8(r_finishTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                    orderDetailsResponse.setFinishTime("");
                }

                orderDetailsResponse.setOrderId(r_orderId);
                orderDetailsResponse.setPackageType(r_packageType);

                if(r_packageType.equals("balance")){
                    orderDetailsResponse.setPackageTypeName("话费");
                }
                if(r_packageType.equals("data")){
                    orderDetailsResponse.setPackageTypeName("流量");
                }

                orderDetailsResponse.setAmount(r_amount);

                try {
                    orderDetailsResponse.setCreatedTime(Utils.formatDateUTC0To8(r_createdTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                    orderDetailsResponse.setCreatedTime(r_createdTime);
                }

                orderDetailsResponse.setTotalPrice(r_totalPrice);

                orderDetailsResponse.setStatus(getStatus(r_status));
                orderDetailsResponse.setMyStatus(1);
                orderDetailsResponse.setMessage("请求成功");
            } catch (JSONException e) {
                e.printStackTrace();
                orderDetailsResponse.setMyStatus(-2);
                orderDetailsResponse.setMessage("返回的数据格式问题！");
            }
        }
        return orderDetailsResponse ;
    }

    public static String getStatus(String status){
        // Maps server order-state codes to display text. An unknown code gives an empty string,
        // and a null status throws NullPointerException, because switching on a String
        // dereferences it.
        String resStr = "" ;
        switch (status){
            case "submitted":resStr = "已提交" ;break;
            case "processing":resStr = "正在处理中" ;break;
            case "finished":resStr = "已完成" ;break;
            case "failed":resStr = "处理失败" ;break;
            case "cancelled":resStr = "已取消" ;break;
            case "refunding":resStr = "正在退款" ;break;
            case "refunded":resStr = "已退款" ;break;
        }
        return resStr ;
    }

    //添加订单
    public static AddOrderResponse addOrder(String packageId,String phonenumber,String timestamp,String hash,String token){
        // Places an order for a package, with a timestamp and hash supplied by the caller. Status
        // 1 means only that the reply parsed; the server's verdict is in success, errorCode and
        // errorMessage. Every failure branch writes its text to errorMessage, while the parsed
        // path also sets message.
        AddOrderResponse addOrderResponse = new AddOrderResponse() ;
        String urlStr = ADDRESS + "point/order" ;
        Map<String,String> params = new HashMap<String, String>() ;
        params.put("packageId",packageId);
        params.put("phoneNumber",phonenumber);
        params.put("unixTimestamp",timestamp);
        params.put("hash",hash);
        String resStr = HttpRequest.sendPostToken(urlStr, params,token);
        if(resStr.equals("-1")){
            addOrderResponse.setStatus(-1);
            addOrderResponse.setErrorMessage("网络异常，请稍后重试！");
        }else if(resStr.equals("")){
            addOrderResponse.setStatus(-5);
            addOrderResponse.setErrorMessage("关联失败！");
        } else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                String r_orderId = jsonObject.get("orderId").toString();
                boolean r_success = (boolean) jsonObject.get("success");
                int r_errorCode = (int) jsonObject.get("errorCode");
                String r_errorMessage = jsonObject.get("errorMessage").toString();

                addOrderResponse.setOrderId(r_orderId);
                addOrderResponse.setSuccess(r_success);
                addOrderResponse.setErrorCode(r_errorCode);
                addOrderResponse.setErrorMessage(r_errorMessage);

                addOrderResponse.setStatus(1);
                addOrderResponse.setMessage("获取信息成功！");
            } catch (JSONException e) {
                e.printStackTrace();
                addOrderResponse.setStatus(-2);
                addOrderResponse.setErrorMessage("返回的数据格式问题！");
            }
        }
        return addOrderResponse ;
    }

    //职务1-获取用户列表
    public static UserListResponse getUserListResponse(String userid,String token){
        // Lists the informers under a user together with the paging totals from the reply. No page
        // parameter is sent.
        UserListResponse userListResponse = new UserListResponse() ;
        List<UserInfo> userInfoList = new ArrayList<UserInfo>() ;
        userListResponse.setUsers(userInfoList);
        String urlStr = ADDRESS + "user/"+userid+"/informers" ;
        String param = "";
        String resStr = HttpRequest.sendGet(urlStr, param,token) ;

        if(resStr.equals("-1")){
            userListResponse.setStatus(-1);
            userListResponse.setMessage("网络异常，请稍后重试！");
        }else if(resStr.equals("")){
            userListResponse.setStatus(-1);
            userListResponse.setMessage("暂无相关数据！");
        }else {
            try {
                JSONObject jsonObject = new JSONObject(resStr);

                // The four paging values must be JSON integers, and a missing one fails the whole
                // list with status -2 before any user is read.
                int r_total = (int)jsonObject.get("total");
                int r_pageNumber = (int)jsonObject.get("pageNumber");
                int r_pageSize = (int) jsonObject.get("pageSize");
                int r_pageTotal = (int) jsonObject.get("pageTotal");

                userListResponse.setTotal(r_total);
                userListResponse.setPageNumber(r_pageNumber);
                userListResponse.setPageSize(r_pageSize);
                userListResponse.setPageTotal(r_pageTotal);

                JSONArray jsonArrayTmp = (JSONArray) jsonObject.get("users");
                if (jsonArrayTmp.length() > 0) {
                    for (int i = 0; i < jsonArrayTmp.length(); i++) {
                        JSONObject jsonObjectTmp = jsonArrayTmp.getJSONObject(i);

                        int r_userId = (int)jsonObjectTmp.get("userId");
                        String r_phoneNumber = jsonObjectTmp.get("phoneNumber").toString();
                        String r_realName = jsonObjectTmp.get("realName").toString();
                        String r_idNumber = jsonObjectTmp.get("idNumber").toString();
                        String r_role = jsonObjectTmp.get("role").toString();

                        UserInfo userInfoTmp = new UserInfo() ;
                        userInfoTmp.setUserId(r_userId);
                        userInfoTmp.setPhoneNumber(r_phoneNumber);
                        userInfoTmp.setRealName(r_realName);
                        userInfoTmp.setIdNumber(r_idNumber);
                        userInfoTmp.setRole(r_role);

                        userInfoList.add(userInfoTmp);
                    }

                }

                // Status 1 is set only after every user has been read, so a malformed entry leaves
                // -2 with the users before it still in the list.
                userListResponse.setStatus(1);
                userListResponse.setMessage("请求成功");
            } catch (JSONException e) {
                e.printStackTrace();
                userListResponse.setStatus(-2);
                userListResponse.setMessage("返回的数据格式问题！");
            }
        }
        return userListResponse ;
    }

    //职务2-获取用户列表
    public static InformerUserListResponse getUserListResponse2(String userid,String token){
        // Same endpoint as getUserListResponse, read into a different entity. Paging fields are
        // ignored, and each user must also carry clueCount.
        InformerUserListResponse informerUserListResponse = new InformerUserListResponse() ;
        List<InformerUserInfo> informerUserInfos = new ArrayList<InformerUserInfo>() ;
        informerUserListResponse.setInformerUserInfoList(informerUserInfos);

        String urlStr = ADDRESS + "user/"+userid+"/informers" ;
        String param = "";
        String resStr = HttpRequest.sendGet(urlStr, param,token) ;

        if(resStr.equals("-1")){
            informerUserListResponse.setStatus(-1);
            informerUserListResponse.setMessage("网络异常，请稍后重试！");
        }else if(resStr.equals("")){
            informerUserListResponse.setStatus(-1);
            informerUserListResponse.setMessage("暂无相关数据！");
        }else {
            try {
                JSONObject jsonObject = new JSONObject(resStr);

                JSONArray jsonArrayTmp = (JSONArray) jsonObject.get("users");
                if (jsonArrayTmp.length() > 0) {
                    for (int i = 0; i < jsonArrayTmp.length(); i++) {
                        JSONObject jsonObjectTmp = jsonArrayTmp.getJSONObject(i);
                        int r_clueCount = (int)jsonObjectTmp.get("clueCount");
                        int r_userId = (int)jsonObjectTmp.get("userId");
                        String r_phoneNumber = jsonObjectTmp.get("phoneNumber").toString();
                        String r_realName = jsonObjectTmp.get("realName").toString();
                        String r_idNumber = jsonObjectTmp.get("idNumber").toString();
                        String r_role = jsonObjectTmp.get("role").toString();

                        InformerUserInfo informerUserInfoTmp = new InformerUserInfo() ;
                        informerUserInfoTmp.setUserId(r_userId);
                        informerUserInfoTmp.setPhoneNumber(r_phoneNumber);
                        informerUserInfoTmp.setRealName(r_realName);
                        informerUserInfoTmp.setIdNumber(r_idNumber);
                        informerUserInfoTmp.setRole(r_role);
                        informerUserInfoTmp.setClueCount(r_clueCount);

                        informerUserInfos.add(informerUserInfoTmp);

                    }

                }

                informerUserListResponse.setStatus(1);
                informerUserListResponse.setMessage("请求成功");
            } catch (JSONException e) {
                e.printStackTrace();
                informerUserListResponse.setStatus(-2);
                informerUserListResponse.setMessage("返回的数据格式问题！");
            }
        }
        return informerUserListResponse ;
    }

    //获取启动图片
    public static String getlaunchscreen(){
        // Looks up the launch-screen image without a token and returns the "small" URL of the
        // first Android plan. "-1" marks a network failure, an empty reply or a format error. An
        // empty plans array returns an empty string.
        String resString = "" ;
        String urlStr = ADDRESS + "config" + "/launchscreen";
        String param = "";

        String resStr = HttpRequest.sendGet(urlStr, param,"") ;
        if(resStr.equals("-1")){
            resString = "-1" ;
        }else if(resStr.equals("")){
            resString = "-1" ;
        }else{
            try {
                JSONObject jsonObject = new JSONObject(resStr) ;
                // The reply must nest an android object holding a plans array; only the first plan
                // is read and any others are ignored.
                JSONObject jsonObjectA = (JSONObject) jsonObject.get("android");
                JSONArray jsonArray = (JSONArray) jsonObjectA.get("plans");
                if(jsonArray.length()>0) {
                        JSONObject jsonObjectTmp = jsonArray.getJSONObject(0);
                        resString = jsonObjectTmp.get("small").toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                resString = "-1" ;
            }
        }
        // Only a real URL triggers the download, which replaces any earlier index_img file. The
        // path the download returns is discarded, and the caller gets the URL.
        if(!resString.equals("-1") && !resString.equals(""))
            normalDownloadFileName("index_img",resString);
        return resString ;
    }
    /**
     * Downloads strUrl under a fixed name plus the text after the URL's last dot, always replacing
     * the old copy. For fileName "index_img" and a URL ending "/a/b.png", the file is
     * "index_img.png" in the local folder. A URL with no dot makes lastIndexOf return -1, and
     * substring then throws StringIndexOutOfBoundsException.
     */
    private static String normalDownloadFileName(String fileName,String strUrl) {
        HttpURLConnection httpURLConnection = null;
        FileOutputStream outputStream =null;
        String path = Environment.getExternalStorageDirectory() + "/pingangongjiao_recorder";
        File pathFile = new File(path);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }

        String fileNameTmp = fileName + strUrl.substring(strUrl.lastIndexOf('.'));

        //删除之前保存过的同名文件
        File file =  new File(path + "/"+fileNameTmp);
        if (file.exists()) {
            file.delete();
        }

        URL url;
        try {
            url = new URL(strUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            httpURLConnection.connect();
            url.openConnection();
            BufferedInputStream bin = new BufferedInputStream(httpURLConnection.getInputStream());
            int len = httpURLConnection.getContentLength();

            File outFile = new File(path + "/"+fileNameTmp);
            if (outFile.exists()) {
                outFile.delete();
            }

            outputStream = new FileOutputStream(outFile);
            byte[] buf = new byte[1024] ;
            int size = 0 ;
            len = 0 ;
            // Same 1 KB copy loop as in normalDownload, reading until read returns -1.
            while((size=bin.read(buf)) != -1){
                len+=size ;
                outputStream.write(buf,0,size);
            }
            bin.close();
            outputStream.close();
            httpURLConnection.disconnect();
            return path + "/"+fileNameTmp;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }

        // Reached only after an exception. The path is returned even though the file may be
        // missing or only partly written.
        return path + "/" + fileNameTmp ;
    }
}
