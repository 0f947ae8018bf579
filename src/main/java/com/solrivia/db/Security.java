package com.solrivia.db;

import android.content.Context;

import com.solrivia.db.repo.DataRepo;
import com.solrivia.models.SecretKeys;

/**
 * Gives the signed-in user's keys, read from the user row. Null while no user is saved.
 */
public class Security {

    public SecretKeys GetKeys(Context context) {
        return DataRepo.getInstance(context).getSecretKeys();
    }
}
