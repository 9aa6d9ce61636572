/*
 * Holds one user record read from JSON by Gson, including nested objects for the
 * medical_health_record key, the mac_addresses list and the tokens list of Tokens. SerializedName
 * ties each property to its JSON key, so a Kotlin property can be renamed without changing the
 * mapping, but changing an annotation value changes which key is read and written.
 */
package com.evvelor.scan4MyHealth.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Three properties differ from their keys: description reads medical_health_record, name reads
 * full_name and birthdayUser reads birthday. Gson can fill fields without calling this
 * constructor, so a key missing from the JSON can leave its property null despite the non-null
 * Kotlin type.
 */
class User(
    @SerializedName(value = "id") var id: Long,
    @SerializedName(value = "medical_health_record") val description: UserDescription,
    @SerializedName(value = "first_name") var first_name: String,
    @SerializedName(value = "last_name") var last_name: String,
    @SerializedName(value = "full_name") var name: String,
    @SerializedName(value = "email") var email: String,
    @SerializedName(value = "username") var username: String,
    @SerializedName(value = "role") var role: String,
    @SerializedName(value = "email_verified_at") var email_verified_at: String,
    @SerializedName(value = "birthday") var birthdayUser: String,
    @SerializedName(value = "address") var address: String,
    @SerializedName(value = "city") var city: String,
    @SerializedName(value = "postcode") var postcode: String,
    @SerializedName(value = "phone") var phone: String,
    @SerializedName(value = "mobilephone") var mobilephone: String,
    @SerializedName(value = "tax_number") var tax_number: String,
    @SerializedName(value = "niss") var niss: String,
    @SerializedName(value = "cc") var cc: String,
    @SerializedName(value = "sns_number") var sns_number: String,
    @SerializedName(value = "country_id") var country_id: Int,
    @SerializedName(value = "country") var country: String,
    @SerializedName(value = "gender") var gender: String,
    @SerializedName(value = "language") var language: String,
    @SerializedName(value = "photo") var photo: String,
    @SerializedName(value = "is_gdpr_accepted") var is_gdpr_accepted: Boolean,
    @SerializedName(value = "gdpr_accepted_at") var gdpr_accepted_at: String,
    @SerializedName(value = "gdpr_accepted_signature") var gdpr_accepted_signature: String,
    @SerializedName(value = "created_at") var created_at: Date,
    @SerializedName(value = "clinic_default_id") var clinic_default_id: String,
    @SerializedName(value = "updated_at") var updated_at: Date,
    @SerializedName(value = "deleted_at") var deleted_at: Date,
    @SerializedName(value = "mac_addresses") var mac_addresses: ArrayList<MacAddresses>,
    @SerializedName(value = "tokens") var tokens: ArrayList<Tokens>
)
