/*
 * Carries one fix from LocationReceiver, already formatted as strings. a() builds a SEND_MOVEMENT
 * request document and passes each coordinate, with its name and the document, to
 * com.itude.mobile.mobbl.core.services.a.b.a.a. It then hands the document, named "SendMovement",
 * to com.itude.mobile.mobbl.core.services.a_2.a().a.
 */
package com.cynoro.datp.services.location;

import android.util.Log;

import com.cynoro.datp.dialog.ServiceOperation;
import com.itude.mobile.mobbl.core.a.f.a_2;
import com.itude.mobile.mobbl.core.model.MBDocument;

final class SendMovementTask extends a_2 {
    final LocationReceiver receiver;
    final String longitude;
    final String latitude;

    SendMovementTask(LocationReceiver receiver, String longitude, String latitude) {
        super();
        this.receiver = receiver;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public final void a() {
        MBDocument document = ServiceOperation.SEND_MOVEMENT.createRequest();
        com.itude.mobile.mobbl.core.services.a.b.a.a(longitude, "longitude", document);
        com.itude.mobile.mobbl.core.services.a.b.a.a(latitude, "latitude", document);

        // If that call throws, a warning is logged and this fix is not sent again.
        try {
            com.itude.mobile.mobbl.core.services.a_2.a().a("SendMovement", document);
        } catch (com.itude.mobile.mobbl.core.services.a.a.a.a e) {
            Log.w("MOBBL", "Problem loading document C_REQUEST_NAME_SENDMOVEMENT");
        }
    }
}
