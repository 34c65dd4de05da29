/*
 * Declares the accessors that info types implement: name and phone must be overridden, while email
 * and ID number default to empty strings.
 */
package com.torsato.mgxk.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
abstract class IInfo:Serializable {
     abstract fun getNameStr():String;

     abstract fun getPhoneStr():String;

     open fun getEmailStr():String{
          return "";
     }

     open fun getIdNumberStr():String{
          return "";
     }
}
