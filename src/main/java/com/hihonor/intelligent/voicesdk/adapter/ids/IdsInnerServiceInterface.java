package com.hihonor.intelligent.voicesdk.adapter.ids;

import android.os.RemoteException;

/**
 * The intelligent data service's calls as the adapter offers them (IdsServiceClient implements it over either
 * engine): each takes the call's data as a string and answers with the service's reply. Used by its
 * implementation.
 */
public interface IdsInnerServiceInterface {
    String delete(String extraData) throws RemoteException;

    String deleteHotWords(String extraData) throws RemoteException;

    String destroy() throws RemoteException;

    String query(String extraData) throws RemoteException;

    String queryDialogHistory(String extraData) throws RemoteException;

    String queryHotWords(String extraData) throws RemoteException;

    String syncGeneralDataFromCloud(String extraData) throws RemoteException;

    String update(String extraData) throws RemoteException;

    String updateDialogHistory(String extraData) throws RemoteException;

    String updateHotWords(String extraData) throws RemoteException;
}
