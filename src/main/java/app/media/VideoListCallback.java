/*
 * Retrofit callback that fills the shared Constant.videoList from a body holding a records array
 * whose entries carry fields.Thumbnail, Link and Title. Whether the call succeeds or fails, it
 * then runs the pending Constant.videoListCallback and clears it, so a later response finds it
 * null.
 */
package app.media;

import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.videoinfo;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListCallback implements Callback {
    @Override
    public void onFailure(Call call, Throwable th) {
        // On a transport failure the list is left untouched and only the listener runs.
        if (Constant.videoListCallback != null) {
            Constant.videoListCallback.onComplete();
            Constant.videoListCallback = null;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            try {
                // The body type is Object, so it is serialized back to JSON text for org.json to
                // read.
                String json = new Gson().toJson(response.body());
                try {
                    // Cleared before parsing, so a malformed body leaves the list empty or partly
                    // filled rather than holding the old entries.
                    Constant.videoList.clear();
                    JSONArray records = new JSONObject(json).getJSONArray("records");
                    for (int i = 0; i < records.length(); i++) {
                        JSONObject fields = records.getJSONObject(i).getJSONObject("fields");
                        videoinfo videoinfo = new videoinfo();
                        videoinfo.setThumbnail_original(fields.getString("Thumbnail"));
                        videoinfo.setVideourl(fields.getString("Link"));
                        videoinfo.setThumbnail(fields.getString("Thumbnail"));
                        videoinfo.setUser(fields.getString("Title"));
                        Constant.videoList.add(videoinfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception unused) {
            }
        }
        // Also reached after an unsuccessful HTTP status, when the list still holds whatever it
        // held before.
        if (Constant.videoListCallback != null) {
            Constant.videoListCallback.onComplete();
            Constant.videoListCallback = null;
        }
    }
}
