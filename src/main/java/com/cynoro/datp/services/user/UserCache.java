/*
 * A lazily created single store of what the last near-me document held: user places, points of
 * interest and at most one shout. update clears both lists and refills them from the document's
 * User and POI elements. It also replaces the shout with one built from the first Shout element,
 * or with null. The getters return the live lists, so their contents change on the next update.
 */
package com.cynoro.datp.services.user;

import com.cynoro.datp.model.Announcement;
import com.cynoro.datp.model.POI;
import com.cynoro.datp.model.Place;
import com.itude.mobile.mobbl.core.model.MBDocument;
import com.itude.mobile.mobbl.core.model.MBElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserCache {
   private static UserCache instance = null;
   private final  List      users    = new ArrayList();
   private final  List      pois     = new ArrayList();
   private Announcement shout;

   private UserCache() {
   }

   public static UserCache getInstance() {
      if (instance == null) {
         instance = new UserCache();
      }
      return instance;
   }

   public final void update(MBDocument document) {
      users.clear();
      pois.clear();

      //fill users
      List elements = document.i("User");
      Iterator iterator;
      MBElement element;
      Place place;
      // A null list means the document has no such elements, and the list then stays empty.
      if (elements != null) {
         for (iterator = elements.iterator(); iterator.hasNext();) {
            element = (MBElement)iterator.next();
            place = new Place(element.b("userId"), element.b("alias"), element.b("longitude"), element.b("latitude"), element.b("timeLastKnownLocation"));

            this.users.add(place);
         }
      }

      //extract the shout
      List shouts = document.i("Shout");
      // Only the first Shout is kept and any others are dropped. A document with no Shout clears
      // the previous one.
      if (shouts == null || shouts.size() <= 0) {
         this.shout = null;
      } else {
         element = (MBElement)shouts.get(0);
         this.shout = new Announcement(element.b("value"), element.b("userAlias"), element.b("time"));
      }

      //fill pois
      elements = document.i("POI");
      if (elements != null) {
         for (iterator = elements.iterator(); iterator.hasNext();) {
            element = (MBElement)iterator.next();
            POI poi = new POI(element.b("id"), element.b("address"), element.b("name"), element.b("longitude"), element.b("latitude"), element.b("url"));

            this.pois.add(poi);
         }
      }
   }

   public final List getUsers() {
      return users;
   }

   public final List getPois() {
      return pois;
   }

   public final Announcement getShout() {
      return shout;
   }
}
