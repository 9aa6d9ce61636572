/*
 * Presents a searchable patient list backed by one LiveData that GetDataAPi.searchUtente fills.
 * showList wires a RecyclerView and a SearchView on a given view and requests the unfiltered list.
 * It then observes the LiveData, so each result either goes to the adapter sorted by name or
 * switches to the empty-state toolbar and text. openSelect builds that view inside a
 * non-cancellable dialog. Every keystroke and every submit starts a new search into the same
 * LiveData.
 */
package com.evvelor.scan4MyHealth.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.leftnavi.utenteList.UtenteSearchViewAdapter
import com.evvelor.scan4MyHealth.network.models.User
import com.evvelor.scan4MyHealth.network.synchronize.GetDataAPi

class DialogSelectUtente(private val mActivity: Activity) {

    private lateinit var isDialog:AlertDialog
    private lateinit var searchView: SearchView
    private lateinit var utenteViewAdapter: UtenteSearchViewAdapter
    /**
     * Shared by the initial load and every search, so whichever response posts last is what the
     * observer shows.
     */
    private val model by lazy { MutableLiveData<ArrayList<User>>() }

    fun openSelect() {
        val inflater: LayoutInflater = mActivity.layoutInflater
        val view = inflater.inflate(R.layout.fragment_select_utente, null)

        val builder = AlertDialog.Builder(mActivity)
        builder.setView(view)
        builder.setCancelable(false)
        // showList runs on the inflated view before the dialog is created, so its lookups find the
        // dialog's own widgets.
        showList(view)
        isDialog = builder.create()
        isDialog.show()
    }

    /**
     * The patient list and its search on a fragment_select_utente view: the dialog's, or the nav_8
     * screen's (UtenteSearchFragment).
     */
    fun showList(view: View) {
        val utentesSelec = view.findViewById<RecyclerView>(R.id.utente_list)
        val context = view.context
        val linear : LinearLayoutManager = LinearLayoutManager(context)
        val toolbarNull = view.findViewById<Toolbar>(R.id.toolbarUtenteVazio)
        val emptyText = view.findViewById<TextView>(R.id.textUtenteVazio)


        linear.orientation = LinearLayoutManager.VERTICAL

        utenteViewAdapter = UtenteSearchViewAdapter(view.context)

        utentesSelec.adapter = utenteViewAdapter
        utentesSelec.layoutManager = linear

        searchView = view.findViewById(R.id.searchView)
        // Opens the search field expanded rather than as an icon, so the user can type straight
        // away.
        searchView.isIconified = false
        searchView.onActionViewExpanded()

        //Carega inicia lista
        GetDataAPi(context).searchUtente(null, model)


        //Pesquisa em tempo real
        initSearch(context, model)


        // The observer follows the view's lifecycle owner; the dialog's freshly inflated view has
        // none, so there it follows the activity's.
        (view.findViewTreeLifecycleOwner() ?: mActivity as LifecycleOwner).let { owner ->
            model.observe(owner) {
                // An empty result hides the list and shows the empty-state views; the adapter is
                // not called, so it keeps its previous contents.
                if (it.isNotEmpty()){
                    if(it.size > 1){
                        // Sorts the received list in place before it reaches the adapter; a single
                        // entry needs no sort.
                        it.sortBy { it.name } //Odernar Em Ordem Crescente
                    }

                    utentesSelec.visibility = View.VISIBLE
                    toolbarNull.visibility = View.GONE
                    emptyText.visibility = View.GONE
                    utenteViewAdapter.addAll(it)
                } else {
                    utentesSelec.visibility = View.GONE
                    toolbarNull.visibility = View.VISIBLE
                    emptyText.visibility = View.VISIBLE
                }
            }
        }
    }


    private fun initSearch(ctx: Context, model: MutableLiveData<ArrayList<User>>) {

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Reads the query from the view rather than from the callback argument, then drops
                // focus from the field.
                val querySearch = searchView.query.toString()
                GetDataAPi(ctx).searchUtente(querySearch, model)
                searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {

                // Searches on every text change, so each keystroke issues its own request into the
                // shared model.
                GetDataAPi(ctx).searchUtente(newText, model)

                return true
            }

        })
    }
}
