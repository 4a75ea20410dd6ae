/*
 * Reads a whole text asset as UTF-8 into one String and returns an empty string on any failure,
 * including a missing file.
 */
package com.yj.zsh_android.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class KitIOUtil {

    public static String getStringFromAssets(Context context,String fileName){
        String result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader( context.getAssets().open(fileName),"UTF-8" );
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line="";
            // readLine strips line terminators and the lines are joined directly, so the returned
            // text contains no line breaks.
            while((line = bufReader.readLine()) != null)
                result += line;
            bufReader.close();
            inputReader.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
