/*
 * Supplies singleton dependencies for injection. Gson, with its Date deserializer, and the OkHttp
 * client feed Retrofit, which builds the two web-service interfaces. The Room database supplies
 * both DAOs. Each provider runs once, and the same instance is then shared.
 */
package fr.telrorix.ccddroidmc.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.telrorix.ccddroidmc.data.local.AppDatabase
import fr.telrorix.ccddroidmc.data.local.CarteDao
import fr.telrorix.ccddroidmc.data.local.TerminalInfoDao
import fr.telrorix.ccddroidmc.data.preferences.AppPreferences
import fr.telrorix.ccddroidmc.data.remote.CarteService
import fr.telrorix.ccddroidmc.data.remote.TerminalInfoService
import fr.telrorix.ccddroidmc.utilities.DateDeserializer
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object AppModule {

    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson, httpClient: OkHttpClient): Retrofit {
        // The base URL is read from AppPreferences.host only once, when this singleton is built.
        // Later host changes reach requests only through HostSelectionInterceptor, which joins the
        // stored host to the path from "ws/ccddroid.svc/" onward.
        return Retrofit.Builder()
            .baseUrl(AppPreferences.host+"ws/ccddroid.svc/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // Level NONE logs nothing, so this interceptor passes requests through unchanged.
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        return interceptor
    }

    @Provides
    @Singleton
    fun provideHostSelectionInterceptor(): HostSelectionInterceptor {
        return HostSelectionInterceptor()
    }

    @Provides
    @Singleton
    fun provideHttpClient(hostSelectionInterceptor: HostSelectionInterceptor, httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // Interceptors run in the order they are added, so the host is rewritten before the
        // logging interceptor sees the request. Reads and writes time out after 60 seconds.
        return OkHttpClient.Builder()
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(hostSelectionInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Date fields in responses are parsed by DateDeserializer instead of the Gson default.
        return GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .create()
    }

    @Provides
    @Singleton
    fun provideTerminalInfoService(retrofit: Retrofit): TerminalInfoService {
        // Retrofit builds the implementation from the interface's annotations, using the base URL
        // set above.
        return retrofit.create(TerminalInfoService::class.java)
    }

    @Provides
    @Singleton
    fun provideCarteCarteService(retrofit: Retrofit): CarteService {
        return retrofit.create(CarteService::class.java)
    }

    /**
     * Both DAOs come from the single shared database instance.
     */
    @Singleton
    @Provides
    fun provideTerminalInfoDao(db: AppDatabase): TerminalInfoDao = db.terminalInfoDao()

    @Singleton
    @Provides
    fun provideCarteDao(db: AppDatabase): CarteDao = db.carteDao()

    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase {
        // The application context is used, so the database is not tied to any activity.
        return AppDatabase.getDatabase(context)
    }




}
