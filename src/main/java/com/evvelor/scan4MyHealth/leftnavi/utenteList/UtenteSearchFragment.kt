package com.evvelor.scan4MyHealth.leftnavi.utenteList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evvelor.scan4MyHealth.R
import com.evvelor.scan4MyHealth.utils.DialogSelectUtente

/**
 * The nav_8 screen: the caregiver's patients, searched and selected as in DialogSelectUtente, whose
 * list this screen shows in place of the dialog.
 */
class UtenteSearchFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_select_utente, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after inflation, so showList gets the laid-out view. A new DialogSelectUtente is
        // made each time the view is recreated.
        DialogSelectUtente(requireActivity()).showList(view)
    }
}
