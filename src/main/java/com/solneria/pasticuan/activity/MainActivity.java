/*
 * Issues one uncached, high-priority GET for the content JSON when the screen is created and, on
 * success, installs a PostAdapter over its "posts" array. The listener runs on the main thread, so
 * it may touch the list directly. A response without a "posts" array is only logged and leaves the
 * list with no adapter, while a failed request shows a short toast. The adapter keeps the array
 * itself and reads each entry by position whenever a row is bound.
 */
package com.solneria.pasticuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.solneria.pasticuan.R;
import com.solneria.pasticuan.config.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the posts of the content JSON at Settings.database, an object whose "posts" array holds
 * objects with "title" and "content". A tap on a post opens DetailActivity with both.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Looked up before the request is sent, so the response callback always finds it set.
     */
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recyclerview_list);
        AndroidNetworking.get(Settings.database)
                .setPriority(Priority.HIGH)
                .doNotCacheResponse()
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // getJSONArray throws when "posts" is absent or not an array; that
                            // case ends in the catch below and no adapter is set.
                            recyclerView.setAdapter(new PostAdapter(response.getJSONArray("posts")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Reached on any request failure, including a body that does not parse as
                        // a JSON object; the list stays empty.
                        Toast.makeText(MainActivity.this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final JSONArray posts;

        PostAdapter(JSONArray posts) {
            this.posts = posts;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row, and the title view is looked up again on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item, parent, false)) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JSONObject post = posts.optJSONObject(position);
            TextView title = holder.itemView.findViewById(R.id.title);
            title.setText(post.optString("title"));
            // A new listener is set on every bind and captures that position's post, so a recycled
            // row opens the post it now shows.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                intent.putExtra("title", post.optString("title"));
                intent.putExtra("content", post.optString("content"));
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            // One row per array entry; an empty array gives an empty list.
            return posts.length();
        }
    }
}
