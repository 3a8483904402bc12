/*
 * Holds one weather forecast entry as nullable boxed fields (date, id, precipitation, Celsius and
 * Fahrenheit highs and lows, a weather code, description, icon URL, wind direction and wind
 * speed), layered on the state kept by AltazoSimpleResponse. An instance crosses Android component
 * boundaries through Parcel: writeToParcel flattens it, and CREATOR rebuilds it through the Parcel
 * constructor, which must read values in exactly the order they were written, parent fields first.
 * Java serialization and a field-by-field copy constructor are also supported. Getters pass each
 * field through inherited internalGet helpers, setters store values unchanged, and equals and
 * hashCode cover all fifteen fields plus the parent's state.
 */
package com.altazo.sdk.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.support.unsigned.UNumber;

import java.io.Serializable;

/**
 * Implements both Serializable and Parcelable, so the fields below must stay in step across the
 * copy constructor, the parcel read and write pair, equals and hashCode whenever one is added or
 * removed.
 */
public class WeatherForecastResponse extends AltazoSimpleResponse implements Serializable,Parcelable {

    /**
     * Kept fixed so serialized instances still deserialize after compatible edits to the class;
     * changing it makes previously stored streams unreadable.
     */
    private static final long serialVersionUID = -6277058495292423723L;

    /**
     * Every field is a boxed type, so null can mean a value that was never set; after the no-arg
     * constructor all fifteen are null until setters or a parcel fill them.
     */
    protected Long forecastDate;
    protected Long id;
    protected Double precipMM;
    protected Integer tempMaxC;
    protected Integer tempMaxF;
    protected Integer tempMinC;
    protected Integer tempMinF;
    protected Integer weatherCode;
    protected String weatherDesc;
    protected String weatherIconUrl;
    protected String winddir16Point;
    protected Integer winddirDegree;
    protected String winddirection;
    protected Integer windspeedKmph;
    protected Integer windspeedMiles;

    public WeatherForecastResponse() { super(); }

    /**
     * Reads in write order, not declaration order: precipMM, the eight Integer values,
     * forecastDate and id, then the four Strings. Reordering any line here without the matching
     * line in writeToParcel shifts every later value and breaks the casts.
     */
    protected WeatherForecastResponse(Parcel in) {
        // The parent consumes its own fields from the front of the parcel first, mirroring
        // super.writeToParcel running first on the write side.
        super(in);
        // readValue returns null when writeValue stored null, so absent numbers survive the round
        // trip instead of turning into zero.
        precipMM = (Double) in.readValue(Double.class.getClassLoader());
        tempMaxC = (Integer) in.readValue(Integer.class.getClassLoader());
        tempMaxF = (Integer) in.readValue(Integer.class.getClassLoader());
        tempMinC = (Integer) in.readValue(Integer.class.getClassLoader());
        tempMinF = (Integer) in.readValue(Integer.class.getClassLoader());
        weatherCode = (Integer) in.readValue(Integer.class.getClassLoader());
        winddirDegree = (Integer) in.readValue(Integer.class.getClassLoader());
        windspeedKmph = (Integer) in.readValue(Integer.class.getClassLoader());
        windspeedMiles = (Integer) in.readValue(Integer.class.getClassLoader());
        forecastDate = (Long) in.readValue(Long.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        // readString likewise yields null for a string written as null.
        weatherDesc = in.readString();
        weatherIconUrl = in.readString();
        winddir16Point = in.readString();
        winddirection = in.readString();
    }

    /**
     * Assigns each field by reference; since Integer, Long, Double and String are immutable, the
     * copy and the source share values without one affecting the other.
     */
    public WeatherForecastResponse(WeatherForecastResponse copy) {
        super(copy);
        this.precipMM = copy.precipMM;
        this.tempMaxC = copy.tempMaxC;
        this.tempMaxF = copy.tempMaxF;
        this.tempMinC = copy.tempMinC;
        this.tempMinF = copy.tempMinF;
        this.weatherCode = copy.weatherCode;
        this.winddirDegree = copy.winddirDegree;
        this.windspeedKmph = copy.windspeedKmph;
        this.windspeedMiles = copy.windspeedMiles;
        this.forecastDate = copy.forecastDate;
        this.id = copy.id;
        this.weatherDesc = copy.weatherDesc;
        this.weatherIconUrl = copy.weatherIconUrl;
        this.winddir16Point = copy.winddir16Point;
        this.winddirection = copy.winddirection;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Numbers go through writeValue, which records a type tag and accepts null, and text through
     * writeString; the constructor above must mirror this sequence exactly.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(precipMM);
        dest.writeValue(tempMaxC);
        dest.writeValue(tempMaxF);
        dest.writeValue(tempMinC);
        dest.writeValue(tempMinF);
        dest.writeValue(weatherCode);
        dest.writeValue(winddirDegree);
        dest.writeValue(windspeedKmph);
        dest.writeValue(windspeedMiles);
        dest.writeValue(forecastDate);
        dest.writeValue(id);
        dest.writeString(weatherDesc);
        dest.writeString(weatherIconUrl);
        dest.writeString(winddir16Point);
        dest.writeString(winddirection);
    }

    /**
     * Android locates this public static CREATOR by name when unparcelling, so it must keep this
     * name and modifiers.
     */
    public static final Parcelable.Creator<WeatherForecastResponse> CREATOR = new Parcelable.Creator<WeatherForecastResponse>() {
        public WeatherForecastResponse createFromParcel(Parcel in) {
            return new WeatherForecastResponse(in);
        }

        // Used when an array of these objects is unparcelled; it only allocates slots, all null.
        public WeatherForecastResponse[] newArray(int size) {
            return new WeatherForecastResponse[size];
        }
    };

    /**
     * Each getter returns the field through the parent's internalGet helper for its type rather
     * than the raw field, so what a caller sees for an unset value is decided there.
     */
    public Long getForecastDate() {
        return internalGetLong(forecastDate);
    }

    /**
     * Setters store the argument as given, null included, with no unit or range checks.
     */
    public void setForecastDate(Long forecastDate) {
        this.forecastDate = forecastDate;
    }

    public Long getId() {
        return internalGetLong(id);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getPrecipMM() {
        return internalGetDouble(precipMM);
    }

    public void setPrecipMM(Double precipMM) {
        this.precipMM = precipMM;
    }

    public Integer getTempMaxC() {
        return internalGetInteger(tempMaxC);
    }

    public void setTempMaxC(Integer tempMaxC) {
        this.tempMaxC = tempMaxC;
    }

    public Integer getTempMaxF() {
        return internalGetInteger(tempMaxF);
    }

    public void setTempMaxF(Integer tempMaxF) {
        this.tempMaxF = tempMaxF;
    }

    public Integer getTempMinC() {
        return internalGetInteger(tempMinC);
    }

    public void setTempMinC(Integer tempMinC) {
        this.tempMinC = tempMinC;
    }

    public Integer getTempMinF() {
        return internalGetInteger(tempMinF);
    }

    public void setTempMinF(Integer tempMinF) {
        this.tempMinF = tempMinF;
    }

    public Integer getWeatherCode() {
        return internalGetInteger(weatherCode);
    }

    public void setWeatherCode(Integer weatherCode) {
        this.weatherCode = weatherCode;
    }

    public String getWeatherDesc() {
      return internalGetString(weatherDesc);
    }

    public void setWeatherDesc(String weatherDesc) {
        this.weatherDesc = weatherDesc;
    }

    public String getWeatherIconUrl() {
        return internalGetString(weatherIconUrl);
    }

    public void setWeatherIconUrl(String weatherIconUrl) {
        this.weatherIconUrl = weatherIconUrl;
    }

    public String getWinddir16Point() {
        return internalGetString(winddir16Point);
    }

    public void setWinddir16Point(String winddir16Point) {
        this.winddir16Point = winddir16Point;
    }

    public Integer getWinddirDegree() {
        return internalGetInteger(winddirDegree);
    }

    public void setWinddirDegree(Integer winddirDegree) {
        this.winddirDegree = winddirDegree;
    }

    public String getWinddirection() {
        return internalGetString(winddirection);
    }

    public void setWinddirection(String winddirection) {
        this.winddirection = winddirection;
    }

    public Integer getWindspeedKmph() {
        return internalGetInteger(windspeedKmph);
    }

    public void setWindspeedKmph(Integer windspeedKmph) {
        this.windspeedKmph = windspeedKmph;
    }

    public Integer getWindspeedMiles() {
        return internalGetInteger(windspeedMiles);
    }

    public void setWindspeedMiles(Integer windspeedMiles) {
        this.windspeedMiles = windspeedMiles;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instanceof test rather than a class comparison, so an instance of a subclass can
        // compare equal to one of this class when all these fields match.
        if (!(o instanceof WeatherForecastResponse)) return false;
        // Parent state is compared first; two forecasts with identical weather data but different
        // inherited fields are unequal.
        if (!super.equals(o)) return false;

        WeatherForecastResponse that = (WeatherForecastResponse) o;

        // Each field uses the same null-safe pattern: both null counts as equal, one null and one
        // non-null as unequal, otherwise the values' own equals decides.
        if (forecastDate != null ? !forecastDate.equals(that.forecastDate) : that.forecastDate != null)
            return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        // Double.equals treats NaN as equal to NaN but 0.0 as different from -0.0, unlike the ==
        // operator.
        if (precipMM != null ? !precipMM.equals(that.precipMM) : that.precipMM != null)
            return false;
        if (tempMaxC != null ? !tempMaxC.equals(that.tempMaxC) : that.tempMaxC != null)
            return false;
        if (tempMaxF != null ? !tempMaxF.equals(that.tempMaxF) : that.tempMaxF != null)
            return false;
        if (tempMinC != null ? !tempMinC.equals(that.tempMinC) : that.tempMinC != null)
            return false;
        if (tempMinF != null ? !tempMinF.equals(that.tempMinF) : that.tempMinF != null)
            return false;
        if (weatherCode != null ? !weatherCode.equals(that.weatherCode) : that.weatherCode != null)
            return false;
        if (weatherDesc != null ? !weatherDesc.equals(that.weatherDesc) : that.weatherDesc != null)
            return false;
        if (weatherIconUrl != null ? !weatherIconUrl.equals(that.weatherIconUrl) : that.weatherIconUrl != null)
            return false;
        if (winddir16Point != null ? !winddir16Point.equals(that.winddir16Point) : that.winddir16Point != null)
            return false;
        if (winddirDegree != null ? !winddirDegree.equals(that.winddirDegree) : that.winddirDegree != null)
            return false;
        if (winddirection != null ? !winddirection.equals(that.winddirection) : that.winddirection != null)
            return false;
        if (windspeedKmph != null ? !windspeedKmph.equals(that.windspeedKmph) : that.windspeedKmph != null)
            return false;
        // The final field's comparison result is returned directly instead of being tested and
        // followed by return true.
        return windspeedMiles != null ? windspeedMiles.equals(that.windspeedMiles) : that.windspeedMiles == null;

    }

    @Override
    public int hashCode() {
        // Starts from the parent hash and folds in each field with factor 31, with null
        // contributing 0. For example, a parent hash of 1 and a null forecastDate give 31 * 1 + 0
        // = 31 before id is mixed in; this covers the same fields equals compares, keeping equal
        // objects' hashes equal.
        int result = super.hashCode();
        result = 31 * result + (forecastDate != null ? forecastDate.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (precipMM != null ? precipMM.hashCode() : 0);
        result = 31 * result + (tempMaxC != null ? tempMaxC.hashCode() : 0);
        result = 31 * result + (tempMaxF != null ? tempMaxF.hashCode() : 0);
        result = 31 * result + (tempMinC != null ? tempMinC.hashCode() : 0);
        result = 31 * result + (tempMinF != null ? tempMinF.hashCode() : 0);
        result = 31 * result + (weatherCode != null ? weatherCode.hashCode() : 0);
        result = 31 * result + (weatherDesc != null ? weatherDesc.hashCode() : 0);
        result = 31 * result + (weatherIconUrl != null ? weatherIconUrl.hashCode() : 0);
        result = 31 * result + (winddir16Point != null ? winddir16Point.hashCode() : 0);
        result = 31 * result + (winddirDegree != null ? winddirDegree.hashCode() : 0);
        result = 31 * result + (winddirection != null ? winddirection.hashCode() : 0);
        result = 31 * result + (windspeedKmph != null ? windspeedKmph.hashCode() : 0);
        result = 31 * result + (windspeedMiles != null ? windspeedMiles.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Concatenates every field in the same order the parcel uses, each preceded by a B call,
        // with a quote character after each of the four String fields and the parent's toString at
        // the end; null fields appear as the text null.
        return AltazoBaseObject.B("") + precipMM +
                UNumber.B("") + tempMaxC +
                AltazoBaseObject.B("") + tempMaxF +
                UNumber.B("") + tempMinC +
                AltazoBaseObject.B("") + tempMinF +
                UNumber.B("") + weatherCode +
                AltazoBaseObject.B("") + winddirDegree +
                UNumber.B("") + windspeedKmph +
                AltazoBaseObject.B("") + windspeedMiles +
                UNumber.B("") + forecastDate +
                AltazoBaseObject.B("") + id +
                UNumber.B("") + weatherDesc + '\'' +
                AltazoBaseObject.B("") + weatherIconUrl + '\'' +
                UNumber.B("") + winddir16Point + '\'' +
                AltazoBaseObject.B("") + winddirection + '\'' +
                UNumber.B("") + super.toString();
    }
}
