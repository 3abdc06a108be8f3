package emulator

/**
 * Told whether the app runs on a real device or on an emulator.
 */
interface EmulatorListener {
    fun isAnDevice()

    fun isAnEmulator()
}
