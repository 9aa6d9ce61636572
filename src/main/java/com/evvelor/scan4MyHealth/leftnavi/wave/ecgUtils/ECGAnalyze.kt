package com.evvelor.scan4MyHealth.leftnavi.wave.ecgUtils

import androidx.appcompat.app.AppCompatActivity

// SHELL: to be written (readings screens issue).
class ECGAnalyze : AppCompatActivity()
