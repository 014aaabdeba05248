/*
 * Parses a log-upload strategy JSON body. Only when the code is 200 does it store onLaunch,
 * openWifi, size, interval and skipPages in the UploadLogStrategyBean singleton. The body is
 * parsed before the code is checked, so malformed data throws JSONException whatever the code.
 */
package log.engine;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParserLogStrategy {
    public void parserLogStrategy(int code,String data) throws JSONException {

            JSONObject jsonObjcet = new JSONObject(data);
            int resultCode = code;
            if(resultCode == 200){
                boolean onLaunch = jsonObjcet.optBoolean("onLaunch");
                boolean openWifi = jsonObjcet.optBoolean("openWifi");
                int size = jsonObjcet.optInt("size");
                String interval = jsonObjcet.optString("interval");
                // The opt reads above default to false, 0 or "". A missing skipPages array,
                // however, throws JSONException, and then nothing is stored.
                JSONArray skipPages = jsonObjcet.getJSONArray("skipPages");
                ArrayList<String> skipPagesList=new ArrayList<String>();
                if(skipPages.length()!=0){
                    for (int i=0;i<skipPages.length();i++){
                        skipPagesList.add(skipPages.optString(i));
                    }
                }
                UploadLogStrategyBean.getInstance().setUploadLogStrategyBean(onLaunch,openWifi,size,interval,skipPagesList);
            }


    }
}
