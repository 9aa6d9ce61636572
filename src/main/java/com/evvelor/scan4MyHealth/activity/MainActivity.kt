/*
 * Hosts the app's main screen and drives Bluetooth device selection, connection and loading of
 * data from the device. A scan lists "Checkme" devices, and tapping one checks the saved session
 * against the server for that device's address, or opens LoginActivity. connectToBt then starts
 * the shared BleDataWorker: an IO coroutine waits for the link and the user file and signals
 * userChannel, which wakes readUser on the main scope. readUser downloads the shared files and
 * each user's files, reports progress, and fills the right drawer with users. Choosing a user
 * updates the drawer header and profile fields, and tells the fragment on screen to switch to that
 * user. Flags, the selected device and the coroutine scopes sit in the companion object, so they
 * are shared process-wide, and schedules refresh every 20 s while resumed and through a 15-minute
 * WorkManager job.
 */
package com.evvelor.scan4MyHealth.activity

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.adapter.BleViewAdapter
import com.evvelor.scan4MyHealth.adapter.UserViewAdapter
import com.evvelor.scan4MyHealth.bean.BleBean
import com.evvelor.scan4MyHealth.bean.UserBean
import com.evvelor.scan4MyHealth.ble.format.UserInfo
import com.evvelor.scan4MyHealth.ble.manager.BleScanManager
import com.evvelor.scan4MyHealth.ble.worker.BleDataWorker
import com.evvelor.scan4MyHealth.databinding.ActivityMainBinding
import com.evvelor.scan4MyHealth.databinding.RightDrawerUserBinding
import com.evvelor.scan4MyHealth.databinding.ScanViewBinding
import com.evvelor.scan4MyHealth.leftnavi.UiChannel
import com.evvelor.scan4MyHealth.leftnavi.bp.BpFragment
import com.evvelor.scan4MyHealth.leftnavi.dailyCheck.DailyCheckFragment
import com.evvelor.scan4MyHealth.leftnavi.ecgRecorder.EcgRecorderFragment
import com.evvelor.scan4MyHealth.leftnavi.glucose.GluFragment
import com.evvelor.scan4MyHealth.leftnavi.medication.MedicationFragment
import com.evvelor.scan4MyHealth.leftnavi.oximeter.OximiterFragment
import com.evvelor.scan4MyHealth.leftnavi.pedometer.PedometerFragment
import com.evvelor.scan4MyHealth.leftnavi.sleepMonitor.SleepFragment
import com.evvelor.scan4MyHealth.leftnavi.thermometer.TmpFragment
import com.evvelor.scan4MyHealth.network.api.RetrofitClient
import com.evvelor.scan4MyHealth.network.models.Schedules
import com.evvelor.scan4MyHealth.network.models.User
import com.evvelor.scan4MyHealth.network.models.UserDescription
import com.evvelor.scan4MyHealth.network.response.LoginResponse
import com.evvelor.scan4MyHealth.network.workers.SchedulesWorker
import com.evvelor.scan4MyHealth.utils.Constant
import com.evvelor.scan4MyHealth.utils.DialogUtil
import com.evvelor.scan4MyHealth.utils.LiveDataInternetConnections
import com.evvelor.scan4MyHealth.utils.ScheduleUtils
import com.evvelor.scan4MyHealth.utils.storage.DBHelper
import com.evvelor.scan4MyHealth.utils.storage.SessionManager
import com.evvelor.scan4MyHealth.viewmodel.LeftHead

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for both the scan list and the user list, and receives scan results
 * through BleScanManager.Scan.
 */
class MainActivity : AppCompatActivity(),
    BleViewAdapter.ItemClickListener, UserViewAdapter.userClickListener,
    BleScanManager.Scan {
    /**
     * The no-argument Handler binds to the looper of the creating thread, here the main thread, so
     * schedule refreshes posted to it run on the UI thread.
     */
    private val handler = Handler()
    private var runnable: Runnable? = null
    /**
     * Milliseconds between schedule refreshes while resumed: 20000 is 20 s.
     */
    private var delay: Long = 20000

    lateinit var userAdapter: UserViewAdapter
    private lateinit var binding: ActivityMainBinding
    private lateinit var bindingRight: RightDrawerUserBinding
    lateinit var bindingScan: ScanViewBinding
    lateinit var userInfo: UserInfo
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var mMainNavFragment: Fragment
    private val model: LeftHead by viewModels()
    private lateinit var leftHeadIcon: ImageView
    private lateinit var bleViewAdapter: BleViewAdapter
    /**
     * A RESULT_OK from LoginActivity marks the session logged in and connects to the device held
     * in bt. Any other result does nothing, so the scan screen stays as it was.
     */
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                isLogged = true
                connectToBt(bt.value)
            }
        }
    /**
     * Devices already listed during this activity's life; scanReturn compares names against it to
     * drop repeats.
     */
    private val bleList = ArrayList<BleBean>()
    private lateinit var cld: LiveDataInternetConnections
    /**
     * CONFLATED keeps only the latest value, so send never suspends and several sends before a
     * receive merge into one wake-up for readUser.
     */
    val userChannel = Channel<Int>(Channel.CONFLATED)

    /**
     * Files fetched once per device user, each prefixed with the user's id, so user id "1" gives
     * "1dlc.dat", "1ped.dat" and so on.
     */
    private var userFileName =
        arrayOf(
            "dlc.dat",
            "ped.dat",
            "nibp.dat",
            "glu.dat",
        )
    /**
     * Files fetched once per connection, whatever the number of users.
     */
    private var commonFileName =
        arrayOf(
            "bpcal.dat",
            "ecg.dat",
            "oxi.dat",
            "tmp.dat",
            "slm.dat",
        )
    /**
     * The device's user-list file, parsed with UserInfo both after a live download and in offline
     * mode.
     */
    var userdt = "usr.dat"
    /**
     * Suspends until connectToBt signals that the user file was loaded. If either wait there runs
     * out, no signal comes and this coroutine stays suspended. It runs on uiScope, so the file is
     * read on the main thread.
     */
    suspend fun readUser() {
        userChannel.receive()
        val userdtFile = File(Constant.getPathX(userdt)).readBytes()
        readUserByte(userdtFile)
    }

    /**
     * Bindings are inflated before setContentView, and both drawers are set up before initView
     * wires their adapters. cld is created here so that onStart, which always follows onCreate,
     * can observe it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode for the whole app, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        createNotificationChannel()
        binding = ActivityMainBinding.inflate(layoutInflater)
        bindingScan = binding.scanView
        bindingRight = binding.rightDrawer
        setContentView(binding.root)
        initScan()
        initDrawer()

        addLiveDateObserver()

        initVar()
        initView()
        cld = LiveDataInternetConnections(application)
        backgroundWork()
        // A launch carrying the "notify" extra goes straight into the offline validation flow.
        if (intent.getBooleanExtra("notify", false)) {
            offline()
        }
        DBHelper(this, null)
        // Kept in the callback's closure, so it holds the time of the previous press across
        // presses.
        var backPressedTime: Long = 0

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // While login or loading is set, the press is consumed and ignored, because
                    // the callback is always enabled. Otherwise two presses within 3 s send the
                    // user to the home screen instead of finishing the activity. For example, a
                    // press at 10000 ms and another at 12000 ms gives 10000 + 3000 > 12000, so the
                    // home screen opens. The first press only shows the hint.
                    if (!login && !loading) {
                        when {
                            backPressedTime + 3000 > System.currentTimeMillis() -> {
                                val homeIntent = Intent(Intent.ACTION_MAIN)
                                homeIntent.addCategory(Intent.CATEGORY_HOME)
                                homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(homeIntent)
                            }
                            else -> {
                                Toast.makeText(baseContext, "Pressione para voltar para a tela principal.", Toast.LENGTH_SHORT).show()
                            }
                        }
                        backPressedTime = System.currentTimeMillis()
                    }
                }
            })
        val navigationView: NavigationView = findViewById(R.id.nav_view)

        // Acts only once logged in. A blank selection by anyone whose role is not "patient" hides
        // every item except nav_6, nav_7 and nav_8 and stops there. Any other case makes every
        // item visible again.
        utenteSelected.observe(this, Observer { selectedUtente ->
            if(isLogged) {
                if (selectedUtente.isBlank()) {
                    if (userCurrent?.role != "patient") {
                        Toast.makeText(this, "Selecione um utente primeiro", Toast.LENGTH_SHORT)
                            .show()

                        val menu = navigationView.menu
                        for (i in 0 until menu.size()) {
                            val menuItem = menu.getItem(i)
                            if (menuItem.itemId != R.id.nav_8 && menuItem.itemId != R.id.nav_6 && menuItem.itemId != R.id.nav_7) {
                                menuItem.isVisible = false
                            }
                        }
                        return@Observer

                    }
                }
                val menu = navigationView.menu
                for (i in 0 until menu.size()) {
                    val menuItem = menu.getItem(i)
                    menuItem.isVisible = true
                }
            }
        })

        // The logout item runs logout() and returns true, which marks the click as handled.
        val navLogout = navigationView.menu.findItem(R.id.nav_9)
        navLogout.setOnMenuItemClickListener {
            logout()
            true
        }
    }

    /**
     * Sends the saved access token to the server's logout endpoint. Only a response body that
     * parses as JSON leads anywhere: it shows the server's "message", removes the stored token,
     * closes the BLE link unless offline, and ends the process. A failed call only logs.
     */
    private fun logout() {
        val prefs = getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE)
        val accessToken = prefs.getString("access_token", "error")
        if (accessToken != null) {
            RetrofitClient.instance.userLogout(accessToken)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        val jsonObject = response.body()?.string()?.let { JSONObject(it) }
                        if (jsonObject != null) {
                            Log.d(call.toString(), jsonObject.getString("message"))
                            Toast.makeText(
                                this@MainActivity, jsonObject.getString("message"),
                                Toast.LENGTH_LONG
                            ).show()
                            SessionManager(applicationContext).removeToken()
                            // Run to its end before killProcess.
                            if (!isOffline) runBlocking {
                                disconnectBleDevice()
                            }
                            android.os.Process.killProcess(android.os.Process.myPid())
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Log.d(call.toString(), t.message.toString())
                    }
                })
        }
    }

    /**
     * Registers the high-importance "GuiSoft" channel that notifications use. Calling this on
     * every onCreate is harmless, because Android ignores re-creation of an existing channel apart
     * from name and description updates.
     */
    private fun createNotificationChannel() {
        val id = "GuiSoft"
        val name: CharSequence = "Scan4MyHealth"
        val description = "Medication"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(id, name, importance)
        mChannel.description = description
        mChannel.enableLights(true)
        mChannel.enableVibration(true)
        mChannel.vibrationPattern
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager?

        notificationManager?.createNotificationChannel(mChannel)
    }

    /**
     * btConnect shows the refresh icon only while disconnected and hides the search icon then.
     * btSearchedLiveData alone shows or hides the search icon, which scanReturn turns on when it
     * sees the remembered device.
     */
    private fun addLiveDateObserver() {
        btConnect.observe(this) {
            if (it) {
                binding.root.findViewById<ImageView>(R.id.refreshData).visibility = View.GONE
            } else {
                binding.root.findViewById<ImageView>(R.id.refreshData).visibility =
                    View.VISIBLE
                findViewById<ImageView>(R.id.btSearch).visibility =
                    View.GONE
            }
        }
        btSearchedLiveData.observe(this
        ) { aBoolean: Boolean ->
            if (!aBoolean) {
                findViewById<ImageView>(R.id.btSearch).visibility =
                    View.GONE
            } else {
                findViewById<ImageView>(R.id.btSearch).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Drives the loading progress bar while fetching every file from the device. totalNum counts
     * progress steps: the first send, one per shared file and one per user file; with one user it
     * is 1+5+4 = 10. The first send is 100/10 = 10, and after the first shared file the bar shows
     * 100*2/10 = 20. Integer division rounds each value down.
     */
    private suspend fun readUserByte(byte: ByteArray) {
        userInfo = UserInfo(byte)
        // One step per user file for every user, one per shared file, and one for the first send.
        val totalNum = userInfo.user.size * userFileName.size + commonFileName.size + 1
        UiChannel.progressChannel.send(100 / totalNum)
        var progressNum = 1
        for (fileName in commonFileName) {
            bleWorker.getFile(fileName)
            UiChannel.progressChannel.send(100 * ++progressNum / totalNum)
        }
        for (user in userInfo.user) {
            for (file in userFileName) {
                bleWorker.getFile("${user.id}$file")
                UiChannel.progressChannel.send(100 * ++progressNum / totalNum)
            }
            // A user is added to the drawer only after all four of its files have been fetched.
            userAdapter.addUser(user)
        }
        delay(300)
        // The channel is shared through UiChannel, and any send after this close throws, so every
        // progress send must come before it.
        UiChannel.progressChannel.close()
        userAdapter.setUserColor(0)
        // A device that reports no users leaves nothing selected.
        if (userAdapter.mUserData.isNotEmpty()) onUserItemClick(userAdapter.mUserData[0], 0)
        // Clearing loading lets the back-press handler act again.
        loading = false
    }

    /**
     * Every id in the set is a top-level destination, so those screens show the drawer toggle
     * rather than an Up arrow.
     */
    private fun initDrawer() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setTitleTextAppearance(applicationContext, R.style.popinslight)
        toolbar.titleMarginTop = 40

        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val navController = findNavController(R.id.nav_host_fragment)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration =
            AppBarConfiguration(
                setOf(
                    R.id.nav_1,
                    R.id.bpFragment,
                    R.id.nav_2,
                    R.id.nav_3,
                    R.id.nav_4,
                    R.id.nav_5,
                    R.id.nav_51,
                    R.id.nav_6,
                    R.id.nav_7,
                    R.id.nav_8,
                    R.id.nav_9,
                ),
                drawerLayout
            )
        // Requires the layout to contain nav_host_fragment; onUserItemClick asks this fragment for
        // the destination currently on screen.
        mMainNavFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

        setupActionBarWithNavController(navController, appBarConfiguration)
        navigationView.setupWithNavController(navController)
        // Null tint keeps the menu icons in their own colours.
        navigationView.itemIconTintList = null
        navigationView.setItemIconSize(70)

        val headView = navigationView.getHeaderView(0)
        leftHeadIcon = headView.findViewById(R.id.imageUser)
        // Clamps the stored index to the image table, so with 10 icons an index of 12 shows icon 9
        // and -1 shows icon 0.
        model.headIcon.observe(this) { leftHeadIcon.setImageResource(Constant.ICO_IMG[it.coerceIn(0, Constant.ICO_IMG.size - 1)]) }
        model.headName.observe(this) { headView.findViewById<TextView>(R.id.headName).text = it }
        // Tapping the header avatar swaps drawers: the left menu closes and the right user list
        // opens.
        leftHeadIcon.setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.START)
            drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    /**
     * Builds two lists: found devices in bleTable and device users in the right drawer, each with
     * this activity as click listener.
     */
    private fun initView() {
        bindingScan.bleTable.layoutManager = LinearLayoutManager(this)
        bleViewAdapter = BleViewAdapter(this)

        bindingScan.bleTable.adapter = bleViewAdapter
        bleViewAdapter.setClickListener(this)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        userAdapter = UserViewAdapter(this, bindingRight.rightUser)
        bindingRight.rightUser.adapter = userAdapter
        bindingRight.rightUser.layoutManager = linearLayoutManager
        userAdapter.setClickListener(this)
        // Runs the View extension offlineView with the tapped button as receiver.
        bindingScan.button3.setOnClickListener { it.offlineView() }
    }

    private fun initVar() {
        Constant.initVar(this)
    }

    /**
     * Results from BleScanManager come back to scanReturn through this activity as callback.
     */
    private fun initScan() {
        scan.initScan(this)
        scan.setCallBack(this)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart with this activity as the lifecycle owner, so updates stop when it
        // is destroyed; the previous start's observer is dropped first. The flag in connection is
        // read process-wide.
        cld.removeObservers(this)
        cld.observe(this) { isConnected: Boolean ->
            if (isConnected) {
                // Written to the companion flag, so code outside this activity sees the current
                // network state.
                connection =  true
                binding.root.findViewById<ImageView>(R.id.hearton).visibility = View.VISIBLE
                binding.root.findViewById<ImageView>(R.id.heartoff).visibility = View.GONE
            } else {
                connection =  false
                binding.root.findViewById<ImageView>(R.id.hearton).visibility = View.GONE
                binding.root.findViewById<ImageView>(R.id.heartoff).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called from the repeating handler runnable; does nothing until a login has succeeded.
     */
    private fun updateSchedules() {
        if (isLogged) {
            ScheduleUtils.getInstance(this@MainActivity).updateSchedules()
        }
    }

    /**
     * With appBarConfiguration, Up on a top-level destination opens the drawer; otherwise the
     * default handling is used.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    /**
     * The role check comes first. Patients lose the nav_8 item. Others are sent to nav_8, the back
     * stack is popped back to it, and the saved "UtenteSelected" is published again, which re-runs
     * the menu-visibility observer. The profile fields come from userCurrent, the server account,
     * while the header icon, the header name and the fragment switch use the device user in
     * userBean.
     */
    override fun onUserItemClick(userBean: UserBean?, position: Int) {
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val navController = findNavController(R.id.nav_host_fragment)
        val prefs = getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE)

        if (userCurrent?.role == "patient") {
            navigationView.menu.removeItem(R.id.nav_8)
        } else {
            val nav8Menu = navigationView.menu.findItem(R.id.nav_8)
            NavigationUI.onNavDestinationSelected(nav8Menu, navController)
            navController.popBackStack(navigationView.menu.findItem(R.id.nav_8).itemId, false)
            utenteSelected.value =
                prefs.getString("UtenteSelected", "").toString()
        }
        if (userBean != null) {
            model.headIcon.value = userBean.ico
            model.headName.value = userBean.name
            // A null userCurrent or description raises NullPointerException here, which is caught
            // so the rest of the header still fills.
            try {
                findViewById<TextView>(R.id.userDescription).text = userCurrent!!.description.description
            } catch (e: NullPointerException) {
            }

            if(userCurrent != null) {
                findViewById<TextView>(R.id.userBirthdayMenu).text =
                    userCurrent!!.birthdayUser
                findViewById<TextView>(R.id.userNameMenu).text =
                    userCurrent!!.first_name
                findViewById<TextView>(R.id.userName).text =
                    userCurrent!!.name
                findViewById<TextView>(R.id.userBirthday).text =
                    userCurrent!!.birthdayUser
                findViewById<TextView>(R.id.userNumber).text =
                    userCurrent!!.mobilephone
                findViewById<TextView>(R.id.userCountry).text =
                    userCurrent!!.city
                findViewById<TextView>(R.id.userEmail).text =
                    userCurrent!!.email
                findViewById<TextView>(R.id.userLocation).text =
                    userCurrent!!.address

                // Any gender value other than "female", null included, shows "Masculino".
                if (userCurrent!!.gender == "female") {

                    findViewById<TextView>(R.id.userSexo).text =
                        "Feminino"

                    findViewById<TextView>(R.id.userSexo).setTextColor(
                        ContextCompat.getColor(this, R.color.pink))

                } else {

                    findViewById<TextView>(R.id.userSexo).text =
                        "Masculino"
                }

                // The photo path from the server profile is loaded into the right-drawer avatar
                // and the left header image. The logo shows while loading and the default user
                // image on error. This replaces the icon just set through headIcon.
                val photo = userCurrent!!.photo

                val btnimage = findViewById<CircleImageView>(R.id.userImage)
                val btnimage2 = findViewById<ImageView>(R.id.imageUser)
                val successimage = "https://backend.server.example/$photo"
                Picasso.get().load(successimage).placeholder(R.drawable.logo)
                    .error(R.drawable.user_masculino)
                    .into(btnimage)
                Picasso.get().load(successimage).placeholder(R.drawable.logo)
                    .error(R.drawable.user_masculino)
                    .into(btnimage2)


            }

            // Only the destination on screen is told about the new user; fragments not listed here
            // are left alone. MedicationFragment refreshes its schedules instead of switching.
            when (val fragment = mMainNavFragment.childFragmentManager.primaryNavigationFragment) {
                is DailyCheckFragment -> {
                    fragment.switch(userBean.id, this)
                }
                is EcgRecorderFragment -> {
                    fragment.switch(userBean.id,  this)
                }
                is PedometerFragment -> {
                    fragment.switch(userBean.id)
                }
                is OximiterFragment -> {
                    fragment.switch(userBean.id,  this)
                }
                is TmpFragment -> {
                    fragment.switch(userBean.id,  this)
                }
                is SleepFragment -> {
                    fragment.switch(userBean.id)
                }
                is BpFragment -> {
                    fragment.switch(userBean.id,  this)
                }
                is GluFragment -> {
                    fragment.switch(userBean.id, this)
                }
                is MedicationFragment -> {
                    fragment.updateSchedules()
                }
            }
            // Set after the fragment switch, so during switch currentId still holds the previous
            // user.
            currentId = userBean.id
        }
    }

    /**
     * Stops the scan and stores the chosen device. If the session is logged in and the device's
     * address matches the saved "mac", the token is checked with the server. If the address
     * differs, or there is no session, LoginActivity opens for that device; without a session the
     * stored token is removed first.
     */
    override fun onScanItemClick(bluetoothDevice: BluetoothDevice?) {
        scan.stop()
        btSearchedLiveData.value = false
        bt.value = bluetoothDevice!!
        val deviceToConnect = bt.value!!.address
        val prefs = getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE)
        val deviceConnected = prefs.getString("mac", "error")
        // The dialog is built on every path but shown only on the path that checks the token.
        val loading: AlertDialog = DialogUtil(this@MainActivity).setProgressDialog("Aguarde...")
        if (SessionManager(applicationContext).isLoggedIn){
            if (deviceToConnect == deviceConnected) {
                loading.show()
                // enqueue returns at once, so connectToBt below starts the Bluetooth link without
                // waiting for the server's answer. With no saved token, no check is made but the
                // connection still goes ahead.
                dataScope.launch {
                    val reference = prefs.getString("access_token", null)
                    if (reference != null) {
                        RetrofitClient.instance.validateLogin(reference, deviceToConnect)
                            .enqueue(object : Callback<LoginResponse> {
                                override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                                    // The parsed body is turned back into JSON with Gson so its
                                    // "data" object can be read. A null body, as Retrofit gives
                                    // for an unsuccessful HTTP response, is treated as needing a
                                    // fresh login.
                                    val jsonObject = response.body()?.let { JSONObject(Gson().toJson(it)) }
                                    if(jsonObject != null) {
                                        login = true
                                        isLogged = true
                                        val userObject = jsonObject.getJSONObject("data")
                                        userCurrent = Gson().fromJson(
                                            userObject.toString(), User::class.java)

                                        utenteSelected.value =
                                            userCurrent?.id.toString()

                                        // The description field is parsed again from its string
                                        // form into UserDescription.
                                        userDescriptions = Gson().fromJson(
                                            userCurrent!!.description.toString(),
                                            UserDescription::class.java)

                                        loading.hide()
                                    } else {
                                        login = true
                                        loading.hide()
                                        Toast.makeText(this@MainActivity,
                                            "Necessario fazer Login", Toast.LENGTH_LONG).show()
                                        initLogin(deviceToConnect)
                                    }
                                }
                                // On a network failure the dialog is hidden and a message shown,
                                // while the connection started below carries on.
                                override fun onFailure(call: Call<LoginResponse>, t: Throwable
                                ) {
                                    Log.d(call.toString(), t.message.toString())
                                    loading.hide()
                                    Toast.makeText(this@MainActivity,
                                        "Falha na comunicação com servidor!", Toast.LENGTH_LONG).show()
                                }
                            })
                    }
                    connectToBt(bt.value)
                }
            } else {
                    Toast.makeText(
                        this@MainActivity,
                        "Dispositivo não vinculado ao seu login", Toast.LENGTH_LONG
                    ).show()
                    initLogin(deviceToConnect!!)
            }
        } else {
            SessionManager(applicationContext).removeToken()
            initLogin(deviceToConnect!!)
        }
    }

    /**
     * The device address is handed to LoginActivity through its static field before launch;
     * startForResult handles the answer.
     */
    fun initLogin(device: String){
        LoginActivity.device = device
        startForResult.launch(Intent(this@MainActivity, LoginActivity::class.java))
    }

    /**
     * Can be called from an IO coroutine, so the scan views are hidden through runOnUiThread. Each
     * wait is capped at 10 s; a null result, as on a timeout, ends the IO coroutine without
     * signalling, and readUser then never resumes. readUser is launched at once and suspends on
     * userChannel.
     */
    fun connectToBt(bluetoothDevice: BluetoothDevice?) {
        runOnUiThread {
            bindingScan.scanTitle.visibility = View.GONE
            bindingScan.bleTable.visibility = View.GONE
            bindingScan.scanLayout.visibility = View.GONE
        }
        bleWorker.initWorker(this, bluetoothDevice, this)
        dataScope.launch {
            withTimeoutOrNull(10000) {
                waitForBtConnection()
            } ?: return@launch

            withTimeoutOrNull(10000) {
                loadUserFile()
            } ?: return@launch
            userChannel.send(1)
        }
        uiScope.launch {
            readUser()
        }
    }

    /**
     * Only devices whose name contains "Checkme" are listed, and duplicates are dropped by name,
     * so two devices with the same name show once. A device that reports no name is not listed.
     */
    override fun scanReturn(bluetoothDevice: BluetoothDevice?) {
        val prefs = getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE)
        val deviceConnected = prefs.getString("mac", "error")
        var isContains = false
        // A device that reports no name ends the call here.
        val deviceName = bluetoothDevice!!.name ?: return
        if (deviceName.contains("Checkme")) {
            // The list appears, and the offline panel hides, as soon as the first matching device
            // is found.
            bindingScan.bleTable.visibility = View.VISIBLE
            binding.scanView.offlineView.visibility = View.GONE
            for (data in bleList) {
                if (data.name == bluetoothDevice.name) {
                    isContains = true
                }
            }
            if (!isContains) {
                bleList.add(
                    BleBean(
                        deviceName,
                        bluetoothDevice
                    )
                )
                bleViewAdapter.addDevice(deviceName, bluetoothDevice)
            }
            // In offline mode, before any device is chosen, only the remembered device's address
            // arms the search icon. Tapping the icon stops the scan, connects through
            // offlineBtConnected, and starts the data and UI follow-up work on their scopes.
            // Setting loading blocks the back handler until that work clears it.
            if (bt.value == null && isOffline) {
                if (bluetoothDevice.address == deviceConnected){
                    btSearchedLiveData.value = true
                    findViewById<ImageView>(R.id.btSearch).setOnClickListener {
                        btSearchedLiveData.value = false
                        scan.stop()
                        bt.value = bluetoothDevice
                        bleWorker.offlineBtConnected(this, bt.value!!, this)
                        dataScope.launch {
                            scanReturnDataWork(this@MainActivity)
                        }
                        uiScope.launch {
                            scanReturnUiWork(this@MainActivity)
                        }
                    }
                    loading = true
                } else {
                    return
                }
            }
        }
    }

    /**
     * The runnable re-posts itself, so schedules refresh 20 s after resume and every 20 s after
     * that, until onPause removes it.
     */
    override fun onResume() {
        runnable = Runnable {
            updateSchedules()
            runnable?.let { handler.postDelayed(it, delay) }
        }
        handler.postDelayed(runnable!!, delay)
        super.onResume()
    }

    override fun onPause() {
        // runnable is always set here, because onResume runs before every onPause.
        handler.removeCallbacks(runnable!!)
        super.onPause()
    }
    /**
     * The job runs only with a network connection. Fifteen minutes is WorkManager's shortest
     * periodic interval. KEEP leaves an already queued "my_schedule_work" untouched, so repeated
     * onCreate calls do not restart its period.
     */
    private fun backgroundWork(){

        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val updateSchedules = PeriodicWorkRequest.Builder(SchedulesWorker::class.java, 15, TimeUnit.MINUTES).setConstraints(constraints).build()

        WorkManager.getInstance(this).enqueueUniquePeriodicWork("my_schedule_work", ExistingPeriodicWorkPolicy.KEEP, updateSchedules)
    }

    /**
     * Declared on View but never uses its receiver. A logged-in session checks the saved token
     * against the remembered device's address, and the response and the dialog are handed to
     * OfflineViewLoginCallback. Without a session, only a toast is shown.
     */
    fun View.offlineView(){
        val prefs = getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE)
        val deviceConnected = prefs.getString("mac", "error")
        val loading: AlertDialog = DialogUtil(this@MainActivity).setProgressDialog("Aguarde...")

        if (SessionManager(applicationContext).isLoggedIn) {

            loading.show()

            val accessToken = prefs.getString("access_token", null)

            if (accessToken != null) {
                RetrofitClient.instance.validateLogin(accessToken, deviceConnected!!)
                    .enqueue(OfflineViewLoginCallback(loading, this@MainActivity))
            }

        } else {
            val toast = Toast.makeText(
                this@MainActivity, "Necessário Logar-se.", Toast.LENGTH_LONG
            )
            toast.show()
        }
    }

    /**
     * Same check as offlineView but stops the scan first and answers through OfflineLoginCallback;
     * onCreate calls it when launched with the "notify" extra.
     */
    fun offline(){
        scan.stop()
        val prefs = this.getSharedPreferences("my_shared_preff", Context.MODE_PRIVATE)
        val loading: AlertDialog = DialogUtil(this@MainActivity).setProgressDialog("Aguarde...")
        val deviceConnected = prefs.getString("mac", "error")!!

        if (SessionManager(applicationContext).isLoggedIn) {

            loading.show()

            val accessToken = prefs.getString("access_token", null)

            if (accessToken != null) {
                RetrofitClient.instance.validateLogin(accessToken, deviceConnected)
                    .enqueue(OfflineLoginCallback(loading, this@MainActivity))
            }

        } else {
            val toast = Toast.makeText(
                this@MainActivity, "Necessário logar-se.", Toast.LENGTH_LONG
            )
            toast.show()
        }
    }
    /**
     * Choosing "Nao" only shows a toast asking to turn on the device's Bluetooth, and the dialog
     * closes.
     */
    fun showDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setIcon(R.drawable.logo)

        //Setting message manually and performing action on button click
        builder.setTitle("Atenção")
        // Choosing "Sim" enters offline mode. When a user file from an earlier connection exists,
        // its first user, if it holds one, is selected; otherwise nothing is loaded and loading
        // stays set.
        builder.setMessage("Deseja prosseguir sem dispositivo?").setPositiveButton("Sim"
        ) { _, _ ->
            isOffline = true
            runOnUiThread {
                bindingScan.scanTitle.visibility = View.GONE
                bindingScan.bleTable.visibility = View.GONE
                bindingScan.scanLayout.visibility = View.GONE
            }
            if (File(Constant.getPathX(userdt)).exists()) {
                val userdtFile = File(Constant.getPathX(userdt)).readBytes()
                userInfo = UserInfo(userdtFile)
                // Users come from files saved by an earlier connection, so nothing is fetched from
                // a device here.
                userInfo.user.forEach { userAdapter.addUser(it) }
                userAdapter.setUserColor(0)
                if (userInfo.user.isNotEmpty()) onUserItemClick(userInfo.user[0], 0)
                loading = false
            }
        }.setNegativeButton("Nao"
        ) { _, _ -> Toast.makeText(
            applicationContext, "Ligue o bluetooth do dispositivo para continuar.", Toast.LENGTH_LONG).show() }
        //Creating dialog box
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Shared by every instance and kept for the life of the process, so the values survive
     * recreation of the activity.
     */
    companion object {

        var schedulesList: List<Schedules> = ArrayList()

        /**
         * Holds the selected patient's id as text; blank means nobody is selected, which hides
         * most menu items for non-patients.
         */
        val utenteSelected by lazy {
            MutableLiveData<String>()
        }
        /**
         * Starts true; scanReturn only offers the remembered device while this holds.
         */
        var isOffline = true

        /**
         * Starts true, so back presses are ignored until a download, or the offline dialog's user
         * load, clears it.
         */
        var loading = true

        /**
         * The device user id chosen last, read by fragments as the previous user during a switch.
         */
        var currentId = ""

        /**
         * One worker for the whole process, used for both live and offline connections.
         */
        val bleWorker = BleDataWorker()

        val scan by lazy {
            BleScanManager()
        }

        /**
         * These scopes have no lifecycle, so coroutines launched on them keep running after the
         * activity is destroyed, until they finish.
         */
        val dataScope = CoroutineScope(Dispatchers.IO)
        val uiScope = CoroutineScope(Dispatchers.Main)

        /**
         * The chosen device; null until a list item or the search icon picks one.
         */
        var bt = MutableLiveData<BluetoothDevice>()
        val btConnect by lazy {
            MutableLiveData<Boolean>().apply {
                value = false
            }
        }
        val btSearchedLiveData by lazy {
            MutableLiveData<Boolean>().apply {
                value = false
            }
        }
        val errorBt by lazy {
            MutableLiveData<Boolean>().apply {
                value = false
            }
        }

        /**
         * The network state from the onStart observer.
         */
        var connection = false
        /**
         * Set by a successful login or server check; it gates the schedule refresh and the
         * menu-visibility observer.
         */
        var isLogged = false
        /**
         * Set once the server check answers; the back handler does nothing while it is true.
         */
        var login = false

        /**
         * Server account from the "data" object of validateLogin; the drawer profile fields are
         * read from it.
         */
        var userCurrent: User? = null
        var userDescriptions: UserDescription? = null

    }


}
