/*
 * Static holder for drawable tables, ECG mode codes, the sampling rate, label arrays, and two
 * folder prefixes built from the app's files directory and the selected user stored in
 * SharedPreferences. initVar fills both prefixes and changeVar refreshes only the user one. Until
 * they run, getPathX and getPathUser concatenate the text "null" in front of the file name.
 */
package com.evvelor.scan4MyHealth.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.evvelor.scan4MyHealth.R;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Constant {
    public static final int[] ICO_IMG={R.drawable.ico1};
    public static final int[] RESULT_IMG={R.drawable.smile,R.drawable.cry,R.drawable.none};
    public static final String[] EcgWay ={"Ecg Manual","Ecg Eletrodo","1-Lead","2-Lead"};

    public static final byte ECG_CHECK_MODE_HH = 1;
    public static final byte ECG_CHECK_MODE_HC = 2;
    public static final byte ECG_CHECK_MODE_1L = 3;
    public static final byte ECG_CHECK_MODE_12L = 4;

    /**
     * At 500 Hz, ten seconds of ECG holds 5000 samples.
     */
    public static final int ECG_DATA_SAMPLING_FREQUENCY = 500;//Hz

    public static final String[] OxyWay ={"Interno","Externo",""};
    public static final String[] TmpWay ={"Corporal","Objeto",""};

    private static String filePath; //Folder dove è salvata l'app

    /**
     * Callers pass a name without a leading slash, since the prefix already ends in "/".
     */
    public static String getPathX(String file) {
        return filePath + file;
    }

    private static String filePathUser; //Cartella del paziente selezionato

    public static String getPathUser(String file) {
        return filePathUser + file;
    }

    public static void initVar(Context c) throws IOException {
        filePath = String.format("%s/",c.getFilesDir().getAbsolutePath());
        SharedPreferences prefs = c.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE);

        String role = prefs.getString("roleUser", "null");
        // A missing role reads as "null", so it takes the non-patient branch; a patient leaves the
        // user folder unset.
        if(!role.equals("patient")) {
            String user = prefs.getString("UtenteSelected",null);

            if (user != null) {
                filePathUser = String.format("%s/%s/",c.getFilesDir().getAbsolutePath(),user);
                // createDirectory makes one level only, which works because the files directory
                // already exists.
                if(!Files.exists(Paths.get(filePathUser))){
                    Files.createDirectory(Paths.get(filePathUser));
                }
            }
        }
    }

    public static void changeVar(Context c) throws IOException {

        SharedPreferences prefs = c.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE);

        String name = prefs.getString("UtenteSelected","error");

        // The default "error" marks a missing key, and the substring test also rejects any stored
        // name containing it.
        if(name.contains("error")){
            Toast.makeText(c, "Erro ao trocar utente", Toast.LENGTH_SHORT).show();
            // On failure the previous user folder stays in place.
            throw new IOException("Erro ao trocar utente");
        }else{
            filePathUser = String.format("%s/%s/",c.getFilesDir().getAbsolutePath(),name);
            if(!Files.exists(Paths.get(filePathUser))){
                Files.createDirectory(Paths.get(filePathUser));
            }
        }
    }
}
