package com.evvelor.scan4MyHealth.leftnavi.utenteList

import androidx.fragment.app.Fragment

// SHELL: to be written (caregivers issue).
class UtenteSearchFragment : Fragment()
