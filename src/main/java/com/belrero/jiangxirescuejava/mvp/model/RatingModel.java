/*
 * Rating requests: reading a supervision's score details, saving individual and team scores, and
 * uploading a picture as base64. Each method adds the user ID to a getMap() TreeMap, serialises it
 * with toJson and returns the ApiService Observable. The two save methods send the same keys
 * except one: user for an individual score, team for a team score.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class RatingModel extends BaseModel<ApiService> {

    /**
     * 获取评分明细
     * @param superviseid
     * @return
     */
    public Observable<BaseBean> getScoreDetail(String superviseid){
        TreeMap<String, String> params = getMap();
        params.put("userid", user.getID());
        params.put("superviseid", superviseid);
        return apiService.getScoreDetail(toJson(params));
    }

    /**
     * 保存评分
     * @param superviseid
     * @param rescueIds
     * @param rescueScores
     * @param scoreUser
     * @param appraise
     * @param imageUrls
     * @return
     */
    public Observable<BaseBean> saveScore(String superviseid, String rescueIds, String rescueScores, String scoreUser, String appraise, String imageUrls){
        TreeMap<String, String> params = getMap();
        params.put("userid", user.getID());
        params.put("superviseid", superviseid);
        // Rescue IDs and scores arrive as single strings and are sent unchanged, so matching each
        // ID with its score is left to the caller and the server.
        params.put("rescue_ids", rescueIds);
        params.put("rescue_scores", rescueScores);
        params.put("appraise", appraise);
        params.put("imageurls", imageUrls);
        // The scored person goes under the key user; saveTeamScore sends team in this place
        // instead.
        params.put("user", scoreUser);
        return apiService.saveScore(toJson(params));
    }

    /**
     * 保存团队评分
     * @param superviseid
     * @param rescueIds
     * @param rescueScores
     * @param team
     * @param appraise
     * @param imageUrls
     * @return
     */
    public Observable<BaseBean> saveTeamScore(String superviseid, String rescueIds, String rescueScores, String team, String appraise, String imageUrls){
        TreeMap<String, String> params = getMap();
        params.put("userid", user.getID());
        params.put("superviseid", superviseid);
        params.put("rescue_ids", rescueIds);
        params.put("rescue_scores", rescueScores);
        params.put("appraise", appraise);
        params.put("imageurls", imageUrls);
        // The only key that differs from saveScore; everything else is built the same way.
        params.put("team", team);
        return apiService.saveTeamScore(toJson(params));
    }


    /**
     * 上传图片
     * @param pic
     * @return
     */
    public Observable<BaseBean> uploadPic(String pic){
        TreeMap<String, String> params = getMap();
        params.put("userid", user.getID());
        // Uploads from here always carry type "5", with the picture as a base64 string under the
        // key base64.
        params.put("type", "5");
        params.put("base64", pic);
        return apiService.uploadPic(toJson(params));
    }
}
