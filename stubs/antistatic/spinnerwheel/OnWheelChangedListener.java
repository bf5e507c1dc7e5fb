// Replaces antistatic.spinnerwheel.OnWheelChangedListener (told when a wheel's current item changes), written from its callers.
package antistatic.spinnerwheel;

public interface OnWheelChangedListener {
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
