/*
 * Robolectric tests against the TestHost backend for a caregiver account. They cover the patient
 * list and its search, and selecting a patient, then what selection changes: the drawer menu, the
 * stored preference, the schedules fetch, and the medication and readings screens. One test checks
 * that a patient account has no patient list at all. Each test starts TestHost and sets
 * MainActivity's shared static session fields before building the activity, since a previous test
 * may have left them changed. Asynchronous results are polled with TestHost.waitUntil.
 */
package com.evvelor.scan4MyHealth

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.activity.MainActivity
import com.evvelor.scan4MyHealth.bean.UserBean
import com.evvelor.scan4MyHealth.utils.DialogSelectUtente
import com.google.android.material.navigation.NavigationView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CaregiverTest {

    /** Carla logged in with no patient selected yet. */
    private fun mainAsCarla(): MainActivity {
        TestHost.start()
        logIn("carla@example.com", "carla123")
        // The empty string stands for "none selected". The null case, a patient never picked, is
        // covered separately in medicationOpensBeforeAnyPatientWasEverPicked.
        MainActivity.utenteSelected.value = ""
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun openPatients(activity: MainActivity): RecyclerView {
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.nav_8)
        // Waits for two rows, the number of patients this account has in the backend.
        TestHost.waitUntil { activity.findViewById<RecyclerView>(R.id.utente_list)?.childCount == 2 }
        return activity.findViewById(R.id.utente_list)
    }

    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.nameUser).text.toString()
    }

    @Test
    fun patientListSearchesAndSelects() {
        val activity = mainAsCarla()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // The nav_5 item stays hidden until a patient is picked; after the click below it shows.
        assertFalse(menu.findItem(R.id.nav_5).isVisible)
        val list = openPatients(activity)
        assertEquals(listOf("Ana Silva", "Bruno Costa"), names(list))
        assertEquals("253000002", list.getChildAt(1).findViewById<TextView>(R.id.numberUser).text)

        val search = activity.findViewById<SearchView>(R.id.searchView)
        val empty = activity.findViewById<View>(R.id.textUtenteVazio)
        // A query that matches no one swaps the list for the empty text, and the next query swaps
        // them back.
        search.setQuery("zzz", false)
        TestHost.waitUntil { empty.visibility == View.VISIBLE && list.visibility == View.GONE }
        search.setQuery("bru", false)
        TestHost.waitUntil { list.visibility == View.VISIBLE && names(list) == listOf("Bruno Costa") }
        assertEquals(View.GONE, empty.visibility)

        // The row clicked is the only one the search left, so the stored selection is that
        // patient's id, "2".
        list.getChildAt(0).performClick()
        val prefs = activity.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE)
        assertEquals("2", prefs.getString("UtenteSelected", null))
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.utenteSelected).visibility)
        assertTrue(menu.findItem(R.id.nav_5).isVisible)

        // Bruno's schedules (prescription 3) are fetched; the medication screen lists the due one.
        TestHost.waitUntil { schedulesPrefs().contains("schedules32") }
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.nav_7)
        TestHost.waitUntil { activity.findViewById<RecyclerView>(R.id.medication_list)?.childCount == 1 }
        assertEquals("Omeprazol", activity.findViewById<RecyclerView>(R.id.medication_list).getChildAt(0).findViewById<TextView>(R.id.medication).text)
        // The medication screen names the patient its schedules belong to, as selected above.
        assertEquals("Bruno Costa", activity.findViewById<TextView>(R.id.leituraVinculadaMed).text)
    }

    @Test
    fun selectionDialogListsThePatients() {
        val activity = mainAsCarla()
        DialogSelectUtente(activity).openSelect()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.utente_list)
        // Polls the adapter's item count because the dialog fills its list after the request
        // returns.
        TestHost.waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun medicationOpensBeforeAnyPatientWasEverPicked() {
        TestHost.start()
        // Null, not empty: no patient was ever picked. The test passes once the empty text shows.
        MainActivity.utenteSelected.value = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        logIn("carla@example.com", "carla123") // as the login screen does, returning to the running app
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.nav_7)
        TestHost.waitUntil { activity.findViewById<View>(R.id.textMedicationVazio)?.visibility == View.VISIBLE }
    }

    @Test
    fun readingsScreenShowsOnlyTheSelectedPatientsReadings() {
        val activity = mainAsCarla()
        // The glucose file is copied into files for device user 1, and currentId makes that device
        // user the current one.
        File("stubs/device/files/1glu.dat").copyTo(File(activity.filesDir, "1glu.dat"), true)
        MainActivity.currentId = "1"
        val nav = activity.findNavController(R.id.nav_host_fragment)
        openPatients(activity).getChildAt(1).performClick()
        nav.navigate(R.id.nav_5)
        // Runs the pending main-looper tasks so the screen has finished loading before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Bruno Costa", activity.findViewById<TextView>(R.id.leituraVinculadaGlu).text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.textGluVazio).visibility)

        // The device's readings are now linked to Bruno, so Ana has none.
        openPatients(activity).getChildAt(0).performClick()
        // Re-opening the screen reloads it for the newly selected patient.
        nav.navigate(R.id.nav_5)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ana Silva", activity.findViewById<TextView>(R.id.leituraVinculadaGlu).text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.textGluVazio).visibility)
    }

    @Test
    fun patientAccountHasNoPatientList() {
        TestHost.start()
        logIn("ana@example.com", "ana123")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Picks a device user. For the patient role, the menu has no nav_8 item at all, so
        // findItem returns null, not a hidden item.
        activity.onUserItemClick(UserBean("1", "Ana"), 0)
        assertNull(activity.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_8))
    }
}
