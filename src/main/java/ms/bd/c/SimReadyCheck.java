package ms.bd.c;

import android.telephony.TelephonyManager;

// Reports whether the SIM card is in the ready state.
final class SimReadyCheck
        extends b_2.a_2
{
    @Override
    public Object a(int intArg, long longArg, String stringArg, Object objectArg)
    {
        // Stays FALSE when the telephony service is unavailable or the SIM is in any state other
        // than ready.
        Boolean result = Boolean.FALSE;
        TelephonyManager telephonyManager = (TelephonyManager)a_2.b().a().getApplicationContext().getSystemService((String)h.a(16777217, 0, 0L, "957dc5", new byte[] { 56, 63, 75, 30, 89 }));
        if (telephonyManager != null) {
            switch (telephonyManager.getSimState())
            {
                default:
                    break;
                case TelephonyManager.SIM_STATE_READY:
                    // Only the ready state counts; every other state, including absent or locked,
                    // falls through to the default.
                    result = Boolean.TRUE;
            }
        }
        return result;
    }
}
