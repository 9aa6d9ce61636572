/*
 * Filters readings of six kinds down to those linked to the user in MainActivity.utenteSelected
 * and saves them as pretty-printed JSON. Every method follows the same path. First, each reading's
 * key (a timestamp plus a kind suffix) is passed to vinculaUtente when verificaLeitura returns
 * false for it. Then getLeituras is asked for the user's entries on the given path. Finally, the
 * beans whose keys match are written to Constant.getPathUser(path). All methods share one
 * DBHelper, and getInstance hands out one shared instance.
 */
package com.evvelor.scan4MyHealth.utils

import android.content.Context

import com.google.gson.GsonBuilder
import com.evvelor.scan4MyHealth.activity.MainActivity
import com.evvelor.scan4MyHealth.bean.BpBean
import com.evvelor.scan4MyHealth.bean.DlcBean
import com.evvelor.scan4MyHealth.bean.EcgBean
import com.evvelor.scan4MyHealth.bean.GluBean
import com.evvelor.scan4MyHealth.bean.OxyBean
import com.evvelor.scan4MyHealth.bean.TmpBean
import com.evvelor.scan4MyHealth.utils.storage.DBHelper

import java.io.File

import kotlin.io.writeText

class FilterUtente(ctx: Context) {
    /**
     * Built from the constructor's context; through getInstance this single DBHelper serves every
     * caller for the life of the instance.
     */
    private val db = DBHelper(ctx, null)

    fun dlc (dlcList: ArrayList<DlcBean>, path: String) {
        // A null or blank selected user makes the method do nothing: no DBHelper calls and no file
        // write.
        if (!MainActivity.utenteSelected.value.isNullOrBlank()) {
            val gson = GsonBuilder().setPrettyPrinting().create()

            for (dlc in dlcList) {
                //Registo o paciente
                if (!db.verificaLeitura(dlc.date + "dlc")) {
                    // The key joins the bean's date with the kind suffix. A DlcBean with date "X"
                    // gets the key "Xdlc", so the same timestamp used by another kind still gives
                    // a different key.
                    db.vinculaUtente(dlc.date + "dlc", MainActivity.utenteSelected.value!!, dlc.date, path)
                }
            }

            val dlcs = db.getLeituras(MainActivity.utenteSelected.value!!, path)
            // When getLeituras returns nothing, the file is left untouched and any earlier
            // contents stay.
            if (dlcs.size > 0) {
                val selected = ArrayList<DlcBean>()
                for (t in dlcs) {
                    // The outer loop runs over the stored entries, so the output follows
                    // getLeituras order. Two input beans with the same date both match the same
                    // key and are both added.
                    for (bean in dlcList) {
                        if (t.key == bean.date + "dlc") {
                            selected.add(bean)
                        }
                    }
                }
                // writeText replaces the whole file. If entries exist but none match the current
                // list, the file becomes an empty JSON array.
                File(Constant.getPathUser(path)).writeText(gson.toJson(selected))
            }
        }
    }

    /**
     * Same flow as dlc, with the suffix "ecg" on the bean's date.
     */
    fun ecg (ecgList: ArrayList<EcgBean>, path: String) {
        if (!MainActivity.utenteSelected.value.isNullOrBlank()) {
            val gson = GsonBuilder().setPrettyPrinting().create()

            for (ecg in ecgList) {
                //Registo o paciente
                if (!db.verificaLeitura(ecg.date + "ecg")) {
                    db.vinculaUtente(ecg.date + "ecg", MainActivity.utenteSelected.value!!, ecg.date, path)
                }
            }

            val ecgs = db.getLeituras(MainActivity.utenteSelected.value!!, path)
            if (ecgs.size > 0) {
                val selected = ArrayList<EcgBean>()
                for (t in ecgs) {
                    for (bean in ecgList) {
                        if (t.key == bean.date + "ecg") {
                            selected.add(bean)
                        }
                    }
                }
                File(Constant.getPathUser(path)).writeText(gson.toJson(selected))
            }
        }
    }

    /**
     * From here on the key uses timeString instead of date; a GluBean with timeString "T" gets the
     * key "Tglu".
     */
    fun glu (gluList: ArrayList<GluBean>, path: String) {
        if (!MainActivity.utenteSelected.value.isNullOrBlank()) {
            val gson = GsonBuilder().setPrettyPrinting().create()

            for (glu in gluList) {
                //Registo o paciente
                if (!db.verificaLeitura(glu.timeString + "glu")) {
                    db.vinculaUtente(glu.timeString + "glu", MainActivity.utenteSelected.value!!, glu.timeString, path)
                }
            }

            val glus = db.getLeituras(MainActivity.utenteSelected.value!!, path)
            if (glus.size > 0) {
                val selected = ArrayList<GluBean>()
                for (t in glus) {
                    for (bean in gluList) {
                        if (t.key == bean.timeString + "glu") {
                            selected.add(bean)
                        }
                    }
                }
                File(Constant.getPathUser(path)).writeText(gson.toJson(selected))
            }
        }
    }

    fun oxy (oxyList: ArrayList<OxyBean>, path: String) {
        if (!MainActivity.utenteSelected.value.isNullOrBlank()) {
            val gson = GsonBuilder().setPrettyPrinting().create()

            for (oxy in oxyList) {
                //Registo o paciente
                if (!db.verificaLeitura(oxy.timeString + "oxy")) {
                    db.vinculaUtente(oxy.timeString + "oxy", MainActivity.utenteSelected.value!!, oxy.timeString, path)
                }
            }

            val oxys = db.getLeituras(MainActivity.utenteSelected.value!!, path)
            if (oxys.size > 0) {
                val selected = ArrayList<OxyBean>()
                for (t in oxys) {
                    for (bean in oxyList) {
                        if (t.key == bean.timeString + "oxy") {
                            selected.add(bean)
                        }
                    }
                }
                File(Constant.getPathUser(path)).writeText(gson.toJson(selected))
            }
        }
    }

    fun tmp (tmpList: ArrayList<TmpBean>, path: String) {
        if (!MainActivity.utenteSelected.value.isNullOrBlank()) {
            val gson = GsonBuilder().setPrettyPrinting().create()

            for (tmp in tmpList) {
                //Registo o paciente
                if (!db.verificaLeitura(tmp.timeString + "tmp")) {
                    db.vinculaUtente(tmp.timeString + "tmp", MainActivity.utenteSelected.value!!, tmp.timeString, path)
                }
            }

            val tmps = db.getLeituras(MainActivity.utenteSelected.value!!, path)
            if (tmps.size > 0) {
                val selected = ArrayList<TmpBean>()
                for (t in tmps) {
                    for (bean in tmpList) {
                        if (t.key == bean.timeString + "tmp") {
                            selected.add(bean)
                        }
                    }
                }
                File(Constant.getPathUser(path)).writeText(gson.toJson(selected))
            }
        }
    }

    /**
     * Same flow as glu, with the two-letter suffix "bp" on timeString.
     */
    fun bp (bpList: ArrayList<BpBean>, path: String) {
        if (!MainActivity.utenteSelected.value.isNullOrBlank()) {
            val gson = GsonBuilder().setPrettyPrinting().create()

            for (bp in bpList) {
                //Registo o paciente
                if (!db.verificaLeitura(bp.timeString + "bp")) {
                    db.vinculaUtente(bp.timeString + "bp", MainActivity.utenteSelected.value!!, bp.timeString, path)
                }
            }

            val bps = db.getLeituras(MainActivity.utenteSelected.value!!, path)
            if (bps.size > 0) {
                val selected = ArrayList<BpBean>()
                for (t in bps) {
                    for (bean in bpList) {
                        if (t.key == bean.timeString + "bp") {
                            selected.add(bean)
                        }
                    }
                }
                File(Constant.getPathUser(path)).writeText(gson.toJson(selected))
            }
        }
    }

    companion object {
        private var mInstance: FilterUtente? = null
        /**
         * Synchronized, so two threads cannot both see null and build two instances. After the
         * first call, the mCtx passed in is ignored.
         */
        @Synchronized
        fun getInstance(mCtx: Context): FilterUtente {
            if (mInstance == null)
                mInstance = FilterUtente(mCtx)
            return mInstance!!
        }
    }
}
