/*
 * Keeps scan readings and user names in a local SQLite database with two text-only tables:
 * readings, keyed by a reading key and carrying user id, timestamp and path, and users, keyed by
 * user id and carrying a name. The insert methods open a writable handle, insert one row and close
 * that handle. The lookup methods bind their arguments as query parameters and turn the rows into
 * a list, a name or a flag. A version change drops both tables and recreates them empty, so stored
 * readings and names are lost.
 */
package com.evvelor.scan4MyHealth.utils.storage

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DBHelper(context: Context, factory: SQLiteDatabase.CursorFactory?) :
    SQLiteOpenHelper(context, DATABASE_NAME, factory, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // The reading key is the primary key, so a second row with the same key is rejected rather
        // than added.
        val query = "CREATE TABLE " + TABLE_NAME + " (" + KEY + " TEXT PRIMARY KEY, " +
                ID_UTENTE + " TEXT," +
                TIMESTAMP + " TEXT," +
                PATH + " TEXT " +
                ") "
        val query2 = "CREATE TABLE " + TABLE_NAME2 + " (" + ID_UTENTE + " TEXT PRIMARY KEY, " +
                NAME + " TEXT " +
                ") "
        db.execSQL(query)
        db.execSQL(query2)
    }

    /**
     * Any version change discards all rows in both tables; nothing is migrated.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val drop = "DROP TABLE IF EXISTS $TABLE_NAME;"
        val drop2 = "DROP TABLE IF EXISTS $TABLE_NAME2;"
        db.execSQL(drop)
        db.execSQL(drop2)
        onCreate(db)
    }

    /**
     * SQLiteDatabase.insert reports a constraint failure by returning -1, not by throwing, and the
     * result is ignored here, so a duplicate key silently keeps the existing row.
     */
    fun vinculaUtente(key: String,idUtente:String,timestamp:String,path:String) {
        val values = ContentValues()
        values.put(KEY, key)
        values.put(ID_UTENTE, idUtente)
        values.put(TIMESTAMP, timestamp)
        values.put(PATH, path)

        val db = this.writableDatabase
        db.insert(TABLE_NAME, null, values)
        db.close()
    }

    /**
     * A user id already present keeps its first name, because the insert is rejected on the
     * primary key and not replaced.
     */
    fun persisteUtente(idUtente:String,name:String) {
        val values = ContentValues()
        values.put(ID_UTENTE, idUtente)
        values.put(NAME, name)

        val db = this.writableDatabase
        db.insert(TABLE_NAME2, null, values)
        db.close()
    }


    /**
     * The cursor comes back open and covers every reading of every user; the caller must close it.
     */
    fun getTable(): Cursor {
        val db = this.readableDatabase
        val query = "SELECT * FROM $TABLE_NAME;"
        val cursor = db.rawQuery(query, null)
        return cursor
    }

    /**
     * The key matched is the exact concatenation of both arguments: timeStamp "123" with
     * tipoLeitura "X" deletes only the row whose key is "123X".
     */
    fun deleteLineTable(timeStamp: String, tipoLeitura:String) {
        val db = this.readableDatabase
        val query =
            "DELETE FROM $TABLE_NAME WHERE $KEY = ?;"
        db.execSQL(query, arrayOf(timeStamp + tipoLeitura))
    }

    /**
     * Empties only the readings table; stored user names stay.
     */
    fun deleteTable() {
        val db = this.readableDatabase
        val query = "DELETE FROM $TABLE_NAME;"
        db.execSQL(query)
    }


    @SuppressLint("Range")
    fun getLeituras(userSelected:String,path: String): MutableList<LeituraUtente> {
        val leituras = mutableListOf<LeituraUtente>()
        val query = "SELECT * FROM $TABLE_NAME WHERE $ID_UTENTE = ? and $PATH = ?;"
        val db = this.writableDatabase
        val cursor = db.rawQuery(query, arrayOf(userSelected, path))
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    val leitura = LeituraUtente()
                    leitura.key = cursor.getString(cursor.getColumnIndex(KEY))
                    leitura.idUtente = cursor.getString(cursor.getColumnIndex(ID_UTENTE))
                    leitura.timestamp = cursor.getString(cursor.getColumnIndex(TIMESTAMP))
                    leitura.path = cursor.getString(cursor.getColumnIndex(PATH))

                    leituras.add(leitura)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
       return leituras
    }

    @SuppressLint("Range")
    fun getName(id:String): String {

        var name = ""
        if(id != ""){
            val query = "SELECT * FROM $TABLE_NAME2 WHERE $ID_UTENTE = ?;"
            val db = this.writableDatabase
            val cursor = db.rawQuery(query, arrayOf(id))
            if (cursor != null) {
                cursor.moveToFirst()
                try{
                    name = cursor.getString(cursor.getColumnIndex(NAME))
                }catch (_: Exception){

                }
            }
            cursor.close()
        }


        return name
    }

    /**
     * True as soon as one row has this key; the loop only sets the same flag again for each row.
     */
    fun verificaLeitura(key: String): Boolean {

        var exist = false
        val query = "SELECT * FROM $TABLE_NAME WHERE $KEY = ?;"
        val db = this.writableDatabase
        val cursor = db.rawQuery(query, arrayOf(key))
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    exist = true
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        return exist
    }

    companion object {
        private val DATABASE_NAME = "SCAN4MYHEALTH"
        /**
         * Raising this number runs onUpgrade on existing installs, which wipes both tables.
         */
        private val DATABASE_VERSION = 1
        val TABLE_NAME = "leituras"
        val KEY = "chave_leitura"
        val ID_UTENTE = "id_utente"
        val TIMESTAMP = "timestamp"
        val PATH = "path"

        val NAME = "name_utente"

        val TABLE_NAME2 = "utentes"
    }

}
